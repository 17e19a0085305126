/*
 * Cancel button of the circle delete dialog: it closes the dialog and sends no delete request,
 * unlike DeleteConfirmListener built from the same CircleDeleteListener.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Creates a new instance of this listener.
     */
    DialogDismissListener(CircleDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    final CircleDeleteListener deleteListener;


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
