/*
 * Click handler that routes a click to ProductDetailActivity's onBackPressed, so the activity's
 * own back handling runs.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class ProductDetailBackClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    ProductDetailBackClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
