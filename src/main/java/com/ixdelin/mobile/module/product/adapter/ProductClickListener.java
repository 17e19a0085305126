/*
 * Click handler for a product row of the category product list that starts ProductDetailActivity
 * for the product bound to that row, using the context the adapter took from its parent view.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.ProductDetailActivity;
import com.ixdelin.mobile.module.product.models.Product;

class ProductClickListener implements View.OnClickListener {
    final SecondCategoryProductAdapter adapter;
    final Product product;

    ProductClickListener(SecondCategoryProductAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ProductDetailActivity.class);
        // The product id is passed under the extra key "id".
        intent.putExtra("id", product.getId());
        adapter.context.startActivity(intent);
    }
}
