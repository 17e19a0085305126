/*
 * Guards the buy-now action on ProductDetailActivity with the same stock rules as adding to the
 * cart. When stockControl is 1, a toast refuses when stock is zero or the cart count has reached
 * stock; otherwise it calls buyNow.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;

class DialogBuyListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    DialogBuyListener(ProductDetailActivity activity) {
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
                activity.buyNow();
            }
        } else {
            activity.buyNow();
        }
    }
}
