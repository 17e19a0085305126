package com.ixdelin.mobile.module.account.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * OK on SettingsActivity's storage rationale dialog: asks for the write permission again under
 * request code 50.
 */
class PermissionOkListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    PermissionOkListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
    }
}
