/*
 * Applies the result of loading one order to OrderDetailActivity, revealing the product list only
 * when the load succeeds.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.api.ApiCallback;
import com.ixdelin.mobile.module.order.models.Order;

class OrderDetailCallback implements ApiCallback<Order> {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Order order) {
        // The order is stored on the activity before bindOrder runs; OrderDetailBackListener and
        // OrderStatusResultCallback read this same field later.
        activity.order = order;
        activity.progressBar.setVisibility(View.GONE);
        activity.productList.setVisibility(View.VISIBLE);
        activity.bindOrder();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On failure only the spinner is hidden after the toast, so the product list keeps
        // whatever visibility it already had.
        ToastUtils.show(activity, OrderStringResources.toast_get_order_error);
        activity.progressBar.setVisibility(View.GONE);
    }
}
