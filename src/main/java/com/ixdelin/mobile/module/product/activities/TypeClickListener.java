/*
 * Opens the next screen when a product type is picked in ProductAllTypeActivity. The type's title,
 * id, recommend and banner flags and seq go along as Intent extras. Both branches send the same
 * five keys, so either target activity reads the same extras.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;

import com.ixdelin.mobile.module.product.callback.ProductTypeCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

class TypeClickListener implements ProductTypeCallback {
    final ProductAllTypeActivity activity;

    TypeClickListener(ProductAllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductType(ProductType type) {
        Intent intent;
        // A secondCount below 1 opens ProductsActivity; a count of 1 or more, e.g. 3, opens
        // SecondCategoryActivity instead.
        if (type.getSecondCount() < 1) {
            intent = new Intent(activity, ProductsActivity.class);
            intent.putExtra("title", type.getTitle());
            intent.putExtra("id", type.getId());
            intent.putExtra("recommend", type.isRecommend());
            intent.putExtra("banner", type.isBanner());
            intent.putExtra("seq", type.getSeq());
            activity.startActivity(intent);
        } else {
            intent = new Intent(activity, SecondCategoryActivity.class);
            intent.putExtra("title", type.getTitle());
            intent.putExtra("id", type.getId());
            intent.putExtra("recommend", type.isRecommend());
            intent.putExtra("banner", type.isBanner());
            intent.putExtra("seq", type.getSeq());
            activity.startActivity(intent);
        }
    }
}
