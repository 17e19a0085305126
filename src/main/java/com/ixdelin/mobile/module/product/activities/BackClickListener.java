/*
 * Closes the order detail screen on click. When an order has loaded, it first returns RESULT_OK
 * with the order's status stored under the order id extra key.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    BackClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.order != null) {
            Intent data = new Intent().putExtra("intent_order_id_key",activity.order.getOrderStatus());
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }
}
