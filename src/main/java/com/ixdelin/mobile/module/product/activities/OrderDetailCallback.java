/*
 * Handles the order detail fetch. On success it stores the order, swaps the progress bar for the
 * list and renders the order. On failure it shows an error toast and hides the progress bar, and
 * the list stays hidden.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Order;

class OrderDetailCallback implements ResponseCallback<Order> {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Order order) {
        activity.order = order;
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        // Called last so that showOrder reads the order stored just above.
        activity.showOrder();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show(activity, Strings.toast_get_order_error);
        activity.progressBar.setVisibility(View.GONE);
    }
}
