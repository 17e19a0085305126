/*
 * Click handler that closes the OrderSubmittedActivity it holds by calling finish whenever the
 * view is clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class OrderSubmittedBackClickListener implements View.OnClickListener {
    final OrderSubmittedActivity activity;

    OrderSubmittedBackClickListener(OrderSubmittedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
