/*
 * Click handler that holds an OrderSubmittedActivity directly and starts its payment flow on each
 * click.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final OrderSubmittedActivity activity;

    PayClickListener(OrderSubmittedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPayment();
    }
}
