/*
 * Dialog button handler that closes the dialog and passes the cart item at the stored position to
 * the fragment's favor routine.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;

class AddItemToFavorDialogListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;
    final int position;

    AddItemToFavorDialogListener(CartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The position is looked up when the button is clicked, not when the listener is built, so
        // the list must still hold that index.
        fragment.favorProduct(fragment.items.get(position));
    }
}
