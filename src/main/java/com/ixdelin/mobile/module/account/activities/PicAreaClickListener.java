/*
 * Starts the avatar change flow. Setting iconMode to true before the permission check makes
 * UploadCallback treat the later upload as the user's icon.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class PicAreaClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    PicAreaClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.iconMode = true;
        activity.checkStoragePermission();
    }
}
