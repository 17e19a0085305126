/*
 * Dialog button handler that asks the system for one runtime permission on behalf of the chat
 * screen; the result comes back to the activity's onRequestPermissionsResult with the given
 * requestCode.
 */
package com.ixdelin.mobile.module.im.activities;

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
        ActivityCompat.requestPermissions(activity, new String[]{ permission }, requestCode);
    }
}
