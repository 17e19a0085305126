/*
 * Opens the activity's nickname dialog when the name row is tapped; all dialog work stays in
 * UserInfoActivity.showNameDialog.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class NameAreaClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    NameAreaClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNameDialog();
    }
}
