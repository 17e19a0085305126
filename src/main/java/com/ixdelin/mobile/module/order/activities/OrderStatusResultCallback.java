/*
 * Handles the reply to an order-status change from OrderDetailActivity, dismissing its loading
 * dialog in both outcomes.
 */
package com.ixdelin.mobile.module.order.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.api.ApiCallback;

import okhttp3.ResponseBody;

class OrderStatusResultCallback implements ApiCallback<ResponseBody> {
    final OrderDetailActivity activity;

    /**
     * Status value fixed when the request is made; only the failure path uses it.
     */
    final int oldStatus;

    OrderStatusResultCallback(OrderDetailActivity activity, int oldStatus) {
        this.activity = activity;
        this.oldStatus = oldStatus;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show(activity, OrderStringResources.toast_update_order_error);
        activity.loadingDialog.dismiss();
        // Writes oldStatus into activity.order without rebinding the views, so activity.order must
        // be non-null when a failure arrives.
        activity.order.setOrderStatus(oldStatus);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        activity.loadingDialog.dismiss();
        // On success the views are redrawn from activity.order as it already stands; the response
        // body is not read.
        activity.bindOrder();
    }
}
