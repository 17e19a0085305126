/*
 * Click handler on the group info screen; its only job is to have the activity check storage
 * permission.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class GroupInfoActionClickListener implements View.OnClickListener {

    final GroupInfoActivity activity;

    GroupInfoActionClickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkStoragePermission();
    }
}
