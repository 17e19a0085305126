/*
 * Dialog button handler that asks the system for the one permission given at construction. It
 * passes the stored request code so the activity's permission result callback can tell which
 * request finished.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final OrderConfirmActivity activity;
    final String permission;
    final int requestCode;

    PermissionRequestListener(OrderConfirmActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
