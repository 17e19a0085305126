/*
 * Handles the negative button of the save-picture dialog built by ImageLongClickListener; pressing
 * it only closes the dialog.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ImageLongClickListener parent;

    CancelDialogListener(ImageLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
