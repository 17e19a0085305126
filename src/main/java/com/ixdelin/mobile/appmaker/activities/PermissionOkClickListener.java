package com.ixdelin.mobile.appmaker.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * OK on the storage permission notice of a forced update asks for the permission again.
 */
class PermissionOkClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    PermissionOkClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
    }
}
