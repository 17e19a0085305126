/*
 * Opens ProductDetailActivity for the product at a fixed position in a ProductAdapter's list and
 * passes the product's id as the "id" extra. The position is captured when the listener is
 * created, and the product is looked up in owner.products only at click time.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.ProductDetailActivity;
import com.ixdelin.mobile.module.product.models.Product;

class ProductAdapterClickListener implements View.OnClickListener {
    final ProductAdapter owner;
    final int position;

    ProductAdapterClickListener(ProductAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Product product = owner.products.get(position);
        Intent productIntent = new Intent(owner.context, ProductDetailActivity.class);
        productIntent.putExtra("id", product.getId());
        owner.context.startActivity(productIntent);
    }
}
