/*
 * Click handler that starts payment on the OrderSubmittedActivity reached through the callback
 * that installed it as the button's listener.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class PayButtonClickListener implements View.OnClickListener {
    final OrderSubmittedCallback callback;

    PayButtonClickListener(OrderSubmittedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.startPayment();
    }
}
