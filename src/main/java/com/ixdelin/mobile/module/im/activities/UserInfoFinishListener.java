package com.ixdelin.mobile.module.im.activities;

import android.view.View;

/**
 * Click listener that closes the user info screen.
 */
class UserInfoFinishListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoFinishListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
