/*
 * When the dialog is confirmed, dismisses it and then hands off to the settings screen's storage
 * permission check.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    UpdateConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.checkStoragePermission();
    }
}
