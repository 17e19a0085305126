/*
 * Back-button handler for the order detail screen that reports a result to the caller before
 * closing.
 */
package com.ixdelin.mobile.module.order.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OrderDetailBackListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailBackListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no order loaded yet, the activity finishes without setting a result; otherwise
        // RESULT_OK carries the order's current status under the intent_order_id_key extra.
        if (activity.order != null) {
            Intent intent = new Intent();
            intent.putExtra("intent_order_id_key", activity.order.getOrderStatus());
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
