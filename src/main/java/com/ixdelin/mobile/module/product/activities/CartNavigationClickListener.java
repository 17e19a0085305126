/*
 * Back button listener for CartActivity that finishes the activity on click.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class CartNavigationClickListener implements View.OnClickListener {
    final CartActivity activity;

    CartNavigationClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
