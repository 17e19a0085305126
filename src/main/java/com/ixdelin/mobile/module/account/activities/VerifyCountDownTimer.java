/*
 * Drives the countdown on the verification-code button of RegisterActivity. It keeps the button
 * disabled while showing the seconds left, and restores the button when time runs out.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.CountDownTimer;

import com.ixdelin.mobile.module.account.StringResourceIds;

class VerifyCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    VerifyCountDownTimer(final RegisterActivity activity, final long n, final long n2) {
        super(n, n2);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.verifyCodeButton.setEnabled(true);
        this.activity.verifyCodeButton.setText(StringResourceIds.activity_register_get_verify_code);
    }

    @Override
    public void onTick(final long n) {
        this.activity.verifyCodeButton.setEnabled(false);
        // n is the number of milliseconds remaining, and integer division truncates it, so 59400
        // ms shows "59s".
        this.activity.verifyCodeButton.setText(String.valueOf(n / 1000L) + "s");
    }
}
