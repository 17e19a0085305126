/*
 * Guards the add-to-cart action on ProductDetailActivity. When stockControl is 1, a toast refuses
 * the add if the selected attribute combination has no stock or the cart already holds that much.
 * Otherwise, and always when stock is not controlled, it calls addToCart.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;

class DialogAddListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    DialogAddListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mProduct.getStockControl() == 1) {
            if (activity.mProductAttrs.getStock() == 0) {
                ToastUtils.show(activity, Strings.product_no_stock);
            } else if (activity.findCartItem() != null && activity.findCartItem().getCount() >= activity.mProductAttrs.getStock()) {
                ToastUtils.show(activity, Strings.activity_cart_no_more);
            } else {
                activity.addToCart();
            }
        } else {
            activity.addToCart();
        }
    }
}
