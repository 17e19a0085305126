/*
 * Negative button of the second delete confirmation, which only closes the dialog and leaves the
 * cart list and storage as they were.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;

class CancelDeleteItemListener implements DialogInterface.OnClickListener {
    final DeleteItemConfirmDialogListener parent;

    CancelDeleteItemListener(DeleteItemConfirmDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
