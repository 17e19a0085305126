/*
 * Turns a tap on the ignore button into a blacklist update: the cancel label removes the shown
 * user from the blacklist, the ignore label adds them, and any other label does nothing.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class IgnoreClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    IgnoreClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.ignoreView.getText().toString().equals(activity.cancelIgnoreText)) {
            activity.updateBlackRelation(false);
        } else if (activity.ignoreView.getText().toString().equals(activity.ignoreText)) {
            activity.updateBlackRelation(true);
        }
    }
}
