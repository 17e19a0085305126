/*
 * Handles the negative button of the delete confirmation dialog that DeleteCircleClickListener
 * builds, and only closes that dialog.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final DeleteCircleClickListener parent;

    CancelDialogListener(DeleteCircleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
