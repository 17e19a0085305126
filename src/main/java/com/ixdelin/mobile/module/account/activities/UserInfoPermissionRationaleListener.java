/*
 * Confirms a dialog by requesting the one stored permission for UserInfoActivity with the stored
 * request code.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class UserInfoPermissionRationaleListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;
    final String permission;
    final int requestCode;

    UserInfoPermissionRationaleListener(UserInfoActivity activity,String permission,int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed, so every button of the dialog triggers the request;
        // the system reports the result to the activity under requestCode.
        ActivityCompat.requestPermissions(activity,
                new String[]{permission},
                requestCode);
    }
}
