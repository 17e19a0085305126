/*
 * Closes the reset-password screen when the view this listener is attached to is clicked, without
 * setting a result.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ResetNavListener implements View.OnClickListener {

    final ResetPasswordActivity activity;

    ResetNavListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
