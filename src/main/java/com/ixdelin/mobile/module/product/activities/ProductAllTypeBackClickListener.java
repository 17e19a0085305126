/*
 * Click handler that finishes the ProductAllTypeActivity it holds, closing that screen whenever
 * the view is clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class ProductAllTypeBackClickListener implements View.OnClickListener {
    final ProductAllTypeActivity activity;

    ProductAllTypeBackClickListener(ProductAllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
