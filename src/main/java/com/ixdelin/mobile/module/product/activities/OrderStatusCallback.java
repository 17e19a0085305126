/*
 * Handles the server reply to an order status update sent from OrderDetailActivity. On failure it
 * shows an error toast, dismisses the loading dialog and puts the order's earlier status back. On
 * success it dismisses the dialog, redraws the order and sends analytics chosen by the requested
 * status. The activity's loadingDialog and order are shared state read and written here. A target
 * of 6 logs one logCancelOrder event plus one detail event per item, a target of 4 logs
 * ReceiveOrder events, and any other target logs nothing.
 */
package com.ixdelin.mobile.module.product.activities;

import android.text.TextUtils;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Item;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

class OrderStatusCallback implements ResponseCallback<ResponseBody> {
    final OrderDetailActivity activity;
    /**
     * Status the request asked for; it picks which analytics branch onSuccess takes.
     */
    final int targetStatus;
    /**
     * Status written back onto the order when the request fails, so the model returns to its state
     * before the update.
     */
    final int previousStatus;

    OrderStatusCallback(OrderDetailActivity activity, int target, int previous) {
        this.activity = activity;
        this.targetStatus = target;
        this.previousStatus = previous;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show(activity, Strings.toast_update_order_error);
        activity.loadingDialog.dismiss();
        // Only the model is reset here; the view is not redrawn, so it keeps whatever showOrder
        // last drew.
        activity.order.setOrderStatus(previousStatus);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        activity.loadingDialog.dismiss();
        // The response body is never read, so the view is redrawn from the activity's order as it
        // currently stands.
        activity.showOrder();

        // analytics record
        if (targetStatus == 6) {
            // The discount argument is total minus realPrice, e.g. total 1000 and realPrice 800
            // give 200, the same value the per-item events below send.
            AnalyticsLogger.logCancelOrder(activity,
                    activity.order.getId(),
                    activity.order.getTotal(),
                    activity.order.getExpress(),
                    activity.order.getTotal() - activity.order.getRealPrice(),
                    activity.order.getRealPrice(),
                    activity.order.getPayMethod(),
                    "",
                    "");
            // One detail event per item; the category argument is chosen by the three cases below.
            for (int i = 0; i < activity.order.getItems().size(); i++){
                Item item = activity.order.getItems().get(i);
                // A null or empty categories string sends an empty category.
                if (TextUtils.isEmpty(item.getCategories())){
                    AnalyticsLogger.logCancelOrderDetail(activity,
                            activity.order.getId(),
                            item.getProductId(),
                            item.getTitle(),
                            "",
                            item.getPrice(),
                            item.getCount(),
                            activity.order.getTotal(),
                            activity.order.getTotal() - activity.order.getRealPrice(),
                            activity.order.getRealPrice(),
                            activity.order.getPayMethod(),
                            "",
                            "");
                }else if (item.getCategories().contains(",")){
                    // For a comma-separated list only the first entry is sent, e.g. "shoes,sale"
                    // sends "shoes".
                    String[] cargories = item.getCategories().split(",");
                    AnalyticsLogger.logCancelOrderDetail(activity,
                            activity.order.getId(),
                            item.getProductId(),
                            item.getTitle(),
                            cargories[0],
                            item.getPrice(),
                            item.getCount(),
                            activity.order.getTotal(),
                            activity.order.getTotal() - activity.order.getRealPrice(),
                            activity.order.getRealPrice(),
                            activity.order.getPayMethod(),
                            "",
                            "");
                }else {
                    // A single category without commas is sent unchanged.
                    AnalyticsLogger.logCancelOrderDetail(activity,
                            activity.order.getId(),
                            item.getProductId(),
                            item.getTitle(),
                            item.getCategories(),
                            item.getPrice(),
                            item.getCount(),
                            activity.order.getTotal(),
                            activity.order.getTotal() - activity.order.getRealPrice(),
                            activity.order.getRealPrice(),
                            activity.order.getPayMethod(),
                            "",
                            "");
                }
            }
        }else if (targetStatus == 4) {
            // The receive event carries only the order id, with no amounts.
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", activity.order.getId());
            AnalyticsLogger.logEvent(activity, "ReceiveOrder", params);

            // One ReceiveOrderDetail event per item, each holding the order id and that item's
            // productId.
            for (int i = 0; i < activity.order.getItems().size(); i++) {
                Map<String, Object> detailParams = new HashMap<>();
                detailParams.put("orderId", activity.order.getId());
                detailParams.put("productId", activity.order.getItems().get(i).getProductId());
                AnalyticsLogger.logEvent(activity, "ReceiveOrderDetail", detailParams);
            }
        }
    }
}
