/*
 * A dialog button listener that, when clicked, asks the system for one runtime permission on
 * behalf of the activity. The answer arrives in the activity's permission-result callback tagged
 * with requestCode, which lets that callback tell this request apart.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {

    final AfterSaleApplyDetailActivity activity;
    final String permission;
    final int requestCode;

    PermissionRequestListener(AfterSaleApplyDetailActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
