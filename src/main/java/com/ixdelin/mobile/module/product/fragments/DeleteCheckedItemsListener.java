/*
 * Dialog button handler that deletes every checked cart item from storage and from the fragment's
 * list. It then redraws the list, closes the dialog and updates the total and the empty-state
 * controls.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;

class DeleteCheckedItemsListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    DeleteCheckedItemsListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The loop walks a copy, so removing from fragment.items inside it does not break the
        // iteration; if nothing is checked, nothing is removed.
        ArrayList<ProductData> toDelete = new ArrayList<>();
        toDelete.addAll(fragment.items);
        for (ProductData item : toDelete) {
            if (item.isChecked()) {
                CartStorage.getInstance(fragment.context).removeItem(item);
                fragment.items.remove(item);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        dialogInterface.dismiss();
        fragment.updateTotal();
        fragment.hideEmptyControls();
    }
}
