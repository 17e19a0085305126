/*
 * Click handler that finishes the change-password activity it holds, closing that screen when the
 * bound view is tapped.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ChangePwdCloseListener implements View.OnClickListener {
    final ChangePwdActivity activity;

    ChangePwdCloseListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
