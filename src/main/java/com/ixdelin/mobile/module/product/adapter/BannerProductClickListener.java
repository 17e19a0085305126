/*
 * Click handler for a banner-list product row that opens ProductDetailActivity for the product
 * captured at bind time, started from the adapter's context.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.ProductDetailActivity;
import com.ixdelin.mobile.module.product.models.Product;

class BannerProductClickListener implements View.OnClickListener {
    final BannerProductAdapter adapter;
    final Product product;

    BannerProductClickListener(BannerProductAdapter adapter, Product product) {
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
