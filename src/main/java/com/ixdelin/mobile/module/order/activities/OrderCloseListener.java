/*
 * Click handler that closes OrderActivity by finishing it; it keeps no state beyond that activity
 * reference.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

class OrderCloseListener implements View.OnClickListener {
    final OrderActivity activity;

    OrderCloseListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
