/*
 * Click handler that finishes the ForgetPasswordActivity it was built with.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ForgetPasswordBackClickListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordBackClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
