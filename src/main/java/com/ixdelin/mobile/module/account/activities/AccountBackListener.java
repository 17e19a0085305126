/*
 * Finishes AccountActivity when its back control is tapped, leaving the result unset.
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
        activity.finish();
    }
}
