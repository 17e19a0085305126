/*
 * Back button listener for ProductsActivity that finishes the activity when clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class ProductsBackClickListener implements View.OnClickListener {
    final ProductsActivity activity;

    ProductsBackClickListener(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
