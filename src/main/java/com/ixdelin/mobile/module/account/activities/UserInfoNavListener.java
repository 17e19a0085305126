/*
 * Closes the user info screen when the view this listener is attached to is clicked, setting no
 * result.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class UserInfoNavListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoNavListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
