/*
 * Dialog button handler that requests the one permission it was built with, under the given
 * request code, so the activity's permission result can be matched to this request.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class GroupInfoPermissionRequestListener implements DialogInterface.OnClickListener {

    final GroupInfoActivity activity;
    final String permission;
    final int requestCode;

    GroupInfoPermissionRequestListener(GroupInfoActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
