/*
 * Countdown that keeps OrderConfirmActivity's send-code button disabled while a code is pending
 * and shows the seconds left. When time runs out it enables the button again with its label.
 */
package com.ixdelin.mobile.module.product.activities;

import android.os.CountDownTimer;

import com.ixdelin.mobile.module.product.Strings;

class CodeCountDownTimer extends CountDownTimer {
    final OrderConfirmActivity activity;

    CodeCountDownTimer(OrderConfirmActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.verifyCodeButton.setEnabled(true);
        activity.verifyCodeButton.setText(Strings.pro_order_confirm_register_get_verify_code);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.verifyCodeButton.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows as "59s".
        activity.verifyCodeButton.setText(millisUntilFinished / 1000 + "s");
    }
}
