/*
 * Click handler that closes the OrderSubmittedActivity it holds by calling finish whenever the
 * view is clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class SubmittedBackClickListener implements View.OnClickListener {
    final OrderSubmittedActivity activity;

    SubmittedBackClickListener(OrderSubmittedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
