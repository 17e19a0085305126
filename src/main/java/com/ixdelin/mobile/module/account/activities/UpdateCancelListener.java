/*
 * Dismisses the dialog when the button this listener is attached to is pressed, and does nothing
 * else.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    UpdateCancelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
