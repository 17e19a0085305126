/*
 * Dialog button handler that only closes the dialog it was clicked in, making no change to the
 * cart.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    DismissDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
