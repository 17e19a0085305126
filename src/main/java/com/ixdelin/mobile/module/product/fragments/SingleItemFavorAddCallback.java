/*
 * After one cart item is favored, removes that item from storage and from the fragment's list,
 * then redraws the list, recomputes the total and updates the empty-state controls. A failure only
 * shows a toast.
 */
package com.ixdelin.mobile.module.product.fragments;

import com.ixdelin.mobile.module.common.models.FavorAddResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

class SingleItemFavorAddCallback implements ResponseCallback<FavorAddResponse> {
    final CartFragment fragment;
    final ProductData productData;

    SingleItemFavorAddCallback(CartFragment fragment, ProductData data) {
        this.fragment = fragment;
        this.productData = data;
    }

    @Override
    public void onSuccess(FavorAddResponse response) {
        ToastUtils.show(fragment.context, Strings.activity_cart_toast_fav_success);
        CartStorage.getInstance(fragment.context).removeItem(productData);
        // The item is removed by object rather than by position, so changes to the list made while
        // the request was pending do not change which item is removed.
        fragment.items.remove(productData);
        fragment.adapter.notifyDataSetChanged();
        fragment.updateTotal();
        fragment.hideEmptyControls();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(fragment.context, Strings.activity_cart_toast_fav_fail);
    }
}
