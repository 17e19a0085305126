/*
 * Closes AccountSecureActivity when its back control is tapped; no result or state is handed back.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class AccountSecureBackListener implements View.OnClickListener {
    final AccountSecureActivity activity;

    AccountSecureBackListener(AccountSecureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
