/*
 * Goes back from AccountActivity when its back control is tapped, as the back key does (which
 * stays while login is required and no account is signed in), leaving the result unset.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class AccountBackListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountBackListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
