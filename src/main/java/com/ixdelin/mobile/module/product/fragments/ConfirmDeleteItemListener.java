/*
 * Positive button of the single-item delete confirmation, which removes the item at the parent's
 * position from storage and the list and then updates the screen.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.product.cart.CartStorage;

class ConfirmDeleteItemListener implements DialogInterface.OnClickListener {
    final DeleteItemConfirmDialogListener parent;

    ConfirmDeleteItemListener(DeleteItemConfirmDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The item is read and removed from storage before it is removed from the list, because
        // the list removal shifts the later positions.
        CartStorage.getInstance(parent.fragment.context).removeItem(parent.fragment.items.get(parent.position));
        parent.fragment.items.remove(parent.position);
        parent.fragment.adapter.notifyDataSetChanged();
        dialogInterface.dismiss();
        parent.fragment.updateTotal();
        parent.fragment.hideEmptyControls();
    }
}
