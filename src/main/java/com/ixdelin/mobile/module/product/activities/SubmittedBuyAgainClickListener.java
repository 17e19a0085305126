/*
 * Click handler that holds an OrderSubmittedActivity directly and asks it to add items to the cart
 * on each click.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class SubmittedBuyAgainClickListener implements View.OnClickListener {
    final OrderSubmittedActivity activity;

    SubmittedBuyAgainClickListener(OrderSubmittedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addItemsToCart();
    }
}
