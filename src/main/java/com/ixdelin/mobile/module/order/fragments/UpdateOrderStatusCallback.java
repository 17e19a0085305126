/*
 * Completes a status change for one order. On success it sets the new status on the captured Order
 * object, refreshes the fragment's adapter and sends analytics; on failure it only hides the
 * progress bar. Because it holds the Order itself rather than an index, it stays correct if rows
 * moved during the request. Status 6 logs a cancellation with order-level and per-item events,
 * status 4 logs receipt events, and other statuses log nothing.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.order.api.ApiCallback;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.order.models.Order;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

class UpdateOrderStatusCallback implements ApiCallback<ResponseBody> {
    final OrderListFragment fragment;
    final Order data;
    final int orderStatus;

    UpdateOrderStatusCallback(OrderListFragment fragment, Order data, int orderStatus) {
        this.fragment = fragment;
        this.data = data;
        this.orderStatus = orderStatus;
    }

    @Override
    public void onFailure(Throwable t) {
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody body) {
        this.fragment.progressBar.setVisibility(View.GONE);
        this.data.setOrderStatus(this.orderStatus);
        this.fragment.adapter.notifyDataSetChanged();
        if(orderStatus == 6){
            // The discount is total minus real price; for example, 100 and 90 give 10.
            AnalyticsLogger.logCancelOrder(fragment.context, this.data.getId(), this.data.getTotal(), this.data.getExpress(), this.data.getTotal() - this.data.getRealPrice(), this.data.getRealPrice(), this.data.getPayMethod(), "", "");
            for(int i = 0; i < this.data.getItems().size(); ++i){
                Item item = this.data.getItems().get(i);
                String category = item.getCategories();
                // Each item's detail uses its first category, so "a,b" logs "a", and an empty
                // category logs an empty string. The order-level total, discount and real price
                // are repeated on every item event.
                if(TextUtils.isEmpty(category)){
                    AnalyticsLogger.logCancelOrderDetail(fragment.context, this.data.getId(), item.getProductId(), item.getTitle(), "", item.getPrice(), item.getCount(), data.getTotal(), data.getTotal() - data.getRealPrice(), data.getRealPrice(), data.getPayMethod(), "", "");
                }else{
                    if(category.contains(",")){
                        String[] categories = category.split(",");
                        AnalyticsLogger.logCancelOrderDetail(fragment.context, this.data.getId(), item.getProductId(), item.getTitle(), categories[0], item.getPrice(), item.getCount(), data.getTotal(), data.getTotal() - data.getRealPrice(), data.getRealPrice(), data.getPayMethod(), "", "");
                    }else{
                        AnalyticsLogger.logCancelOrderDetail(fragment.context, this.data.getId(), item.getProductId(), item.getTitle(), category, item.getPrice(), item.getCount(), data.getTotal(), data.getTotal() - data.getRealPrice(), data.getRealPrice(), data.getPayMethod(), "", "");
                    }
                }
            }
        }else if(orderStatus == 4){
            // Sends one ReceiveOrder event, then one ReceiveOrderDetail event per item, each with
            // its own map holding the order id and the product id.
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("orderId", data.getId());
            AnalyticsLogger.logEvent(fragment.context, "ReceiveOrder", parameters);
            for(int i = 0; i < data.getItems().size(); ++i) {
                parameters = new HashMap<>();
                parameters.put("orderId", data.getId());
                parameters.put("productId", data.getItems().get(i).getProductId());
                AnalyticsLogger.logEvent(fragment.context, "ReceiveOrderDetail", parameters);
            }
        }
    }
}
