/*
 * Click handler that finishes the ProductActivity it holds, closing that screen on each click.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class ProductBackClickListener implements View.OnClickListener {
    final ProductActivity activity;

    ProductBackClickListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
