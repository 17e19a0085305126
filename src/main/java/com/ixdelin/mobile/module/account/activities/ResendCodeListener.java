/*
 * Retry click handler that asks the activity for a new verification code and then starts the
 * activity's countdown timer.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ResendCodeListener implements View.OnClickListener{
    final ChangePhoneCodeReceiveActivity activity;

    ResendCodeListener(ChangePhoneCodeReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestVerifyCode();
        activity.countDownTimer.start();
    }
}
