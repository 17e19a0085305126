/*
 * Handles the reply to favoring all checked cart items. On success it shows a toast, removes every
 * checked item from storage and from the fragment's list, and then refreshes the list, the total
 * and the empty-state controls. On failure it only shows a toast and keeps the cart.
 */
package com.ixdelin.mobile.module.product.fragments;

import com.ixdelin.mobile.module.common.models.FavorAddResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;

class CheckedItemsFavorAddCallback implements ResponseCallback<FavorAddResponse> {
    final CartFragment fragment;

    CheckedItemsFavorAddCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(FavorAddResponse response) {
        ToastUtils.show(fragment.context, Strings.activity_cart_toast_fav_success);
        // The loop walks a copy, so removing from fragment.items inside it does not break the
        // iteration; if nothing is checked, the cart is unchanged.
        ArrayList<ProductData> toDelete = new ArrayList<>();
        toDelete.addAll(fragment.items);
        for (ProductData item : toDelete) {
            if (item.isChecked()) {
                CartStorage.getInstance(fragment.context).removeItem(item);
                fragment.items.remove(item);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.updateTotal();
        fragment.hideEmptyControls();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(fragment.context, Strings.activity_cart_toast_fav_fail);
    }
}
