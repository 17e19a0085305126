/*
 * Click handler that closes the group info screen by finishing its activity without setting a
 * result.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class GroupInfoCloseListener implements View.OnClickListener {

    final GroupInfoActivity activity;

    GroupInfoCloseListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
