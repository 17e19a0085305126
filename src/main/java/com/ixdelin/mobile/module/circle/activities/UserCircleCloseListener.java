package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

/**
 * Toolbar navigation click. It closes the circle screen without setting a result.
 */
class UserCircleCloseListener implements View.OnClickListener {
    final UserCircleActivity activity;

    UserCircleCloseListener(UserCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
