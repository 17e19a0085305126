/*
 * Starts the payment screen for the order shown on the detail screen, passing its id, amount,
 * subject and pay type 1, and awaits the result under request code 20.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.PayActivity;

class ReservePayClickListener implements View.OnClickListener {

    final ReserveOrderDetailActivity activity;

    ReservePayClickListener(ReserveOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception while building or starting the intent is only printed, so a failed launch
        // leaves the screen unchanged.
        try {
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("order_id", activity.order.getOrderId());
            intent.putExtra("order_price", (long) activity.order.getPayMoney());
            intent.putExtra("order_subject", activity.order.getReserveName());
            intent.putExtra("payType", 1);
            activity.startActivityForResult(intent, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
