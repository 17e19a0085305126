/*
 * Dialog button listener that asks the system for one permission with the given request code, so
 * the outcome reaches the activity's permission result callback matched by that code; which button
 * was pressed is ignored.
 */
package com.ixdelin.mobile.module.support.activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;
    final String permission;
    final int requestCode;

    PermissionRequestListener(ChatActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity,
                new String[]{permission},
                requestCode);
    }
}
