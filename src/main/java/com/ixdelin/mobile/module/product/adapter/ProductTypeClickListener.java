/*
 * Forwards a click on a product type row to ProductTypeCallback.onProductType, using the type
 * captured at bind time. The clicked view argument is not used.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.view.View;

import com.ixdelin.mobile.module.product.callback.ProductTypeCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

class ProductTypeClickListener implements View.OnClickListener {
    final ProductTypeViewHolder holder;
    final ProductTypeCallback listener;
    final ProductType type;

    ProductTypeClickListener(ProductTypeViewHolder holder, ProductTypeCallback callback, ProductType type) {
        this.holder = holder;
        this.listener = callback;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        listener.onProductType(type);
    }
}
