/*
 * Click listener that closes the given UserDetailActivity by calling its finish method on any tap.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class UserDetailCloseListener implements View.OnClickListener {
    final UserDetailActivity activity;

    UserDetailCloseListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
