/*
 * Closes RegisterActivity when the application confirmation dialog's button is tapped, reaching it
 * through the callback and its listener.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;

class ApplyDialogClickListener implements DialogInterface.OnClickListener {
    final RegisterApplyCallback callback;

    ApplyDialogClickListener(final RegisterApplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.callback.listener.activity.finish();
    }
}
