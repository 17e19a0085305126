/*
 * Dialog button handler for SendCircleActivity that requests one runtime permission through
 * ActivityCompat; the outcome comes back to the activity's permission-result callback tagged with
 * the stored request code.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final SendCircleActivity activity;
    final String permission;
    final int requestCode;

    PermissionRequestListener(SendCircleActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
