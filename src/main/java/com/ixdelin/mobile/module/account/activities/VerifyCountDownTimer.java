/*
 * Drives the countdown on the verification-code button of RegisterActivity. It keeps the button
 * disabled while showing the seconds left, and restores the button when time runs out.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.CountDownTimer;

import com.ixdelin.mobile.module.account.StringResourceIds;

class VerifyCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    VerifyCountDownTimer(final RegisterActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.verifyCodeButton.setEnabled(true);
        this.activity.verifyCodeButton.setText(StringResourceIds.activity_register_get_verify_code);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        this.activity.verifyCodeButton.setEnabled(false);
        // millisUntilFinished is truncated by integer division, so 59400
        // ms shows "59s".
        this.activity.verifyCodeButton.setText(String.valueOf(millisUntilFinished / 1000L) + "s");
    }
}
