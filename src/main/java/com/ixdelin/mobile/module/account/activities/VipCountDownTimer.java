/*
 * Calls VipActivity.refresh once the countdown given to the constructor expires. Ticks are
 * ignored, so countDownInterval only sets how often the empty onTick runs.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.CountDownTimer;

class VipCountDownTimer extends CountDownTimer {
    final VipActivity activity;

    VipCountDownTimer(VipActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.refresh();
    }
}
