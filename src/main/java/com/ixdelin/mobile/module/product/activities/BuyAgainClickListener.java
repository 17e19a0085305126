/*
 * Click handler that adds items to the cart through the activity of the OrderSubmittedCallback
 * that set it on the button.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class BuyAgainClickListener implements View.OnClickListener {
    final OrderSubmittedCallback callback;

    BuyAgainClickListener(OrderSubmittedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.addItemsToCart();
    }
}
