/*
 * Countdown that keeps the retry text disabled while it runs and shows the seconds left after the
 * retry label. When it ends, the plain label is restored and the text is enabled again.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.CountDownTimer;

import com.ixdelin.mobile.module.account.StringResourceIds;

class SmsCountDownTimer extends CountDownTimer {
    final ChangePhoneCodeReceiveActivity activity;

    SmsCountDownTimer(ChangePhoneCodeReceiveActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.retryText.setEnabled(true);
        activity.retryText.setText(StringResourceIds.activity_change_phone_code_retry);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.retryText.setEnabled(false);
        // Seconds come from integer division; e.g. 59,500 ms left shows (59).
        activity.retryText.setText(activity.getString(StringResourceIds.activity_change_phone_code_retry)+"("+millisUntilFinished/1000+")");
    }
}
