/*
 * Collects the responses to submitting one or more orders from the confirmation screen. Each
 * response with an id is appended to the activity's order list. Once the list size matches
 * orderCount, the code opens either the single order's detail or the submitted-orders list,
 * removes the bought products from the cart, writes the reduced points and balance to the account
 * store and closes the screen. Every successful response is also reported to analytics, with one
 * event per item. A failed request re-enables the submit button so the user can try again.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.ProductData;
import com.ixdelin.mobile.module.product.cart.CartStorage;

class OrderSubmitCallback implements ResponseCallback<Order> {
    final OrderConfirmActivity activity;

    OrderSubmitCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Order order) {
        // A response without an id counts as a failed submission. It closes the screen without
        // touching the cart or the account values, although analytics below still logs it.
        if (order.getId() == null) {
            ToastUtils.show(activity, Strings.toast_submit_order_error);
            activity.finish();
        } else {
            activity.orders.add(order);
            // Navigation and account updates wait until every expected order has come back. For
            // example, with orderCount 3 only the third success goes on.
            if (activity.orders.size() == activity.orderCount) {
                if (activity.orderCount == 1) {
                    Intent intent = new Intent(activity.context, OrderDetailActivity.class);
                    intent.putExtra("intent_order_id_key", order.getId());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OrderSubmittedActivity.class);
                    intent.putExtra("order_list", activity.orders);
                    activity.startActivity(intent);
                }
                for (ProductData data : activity.products) {
                    CartStorage.getInstance(activity).removeItem(data);
                }
                // The stored points are the value held in integralConfig.position minus the points
                // spent on these orders.
                AccountManager.getInstance().putAccountValue(activity.context, "integral", activity.integralConfig.position - activity.totalIntegral);
                long deducedBalance = activity.productAdapter.getBalance() - activity.balanceUsed;
                // Clamped so the stored balance never goes negative. For example, a balance of 50
                // with 80 used stores 0.
                if(deducedBalance < 0){
                    deducedBalance = 0;
                }
                AccountManager.getInstance().putAccountValue(activity.context, "balance", deducedBalance);
                activity.finish();
            }
        }
        AnalyticsLogger.logSubmitOrder(activity, order.getId(), order.getTotal(), order.getExpress());
        for (Item item : order.getItems()) {
            if (TextUtils.isEmpty(item.getCategories())) {
                AnalyticsLogger.logSubmitOrderDetail(activity, order.getId(), item.getProductId(), item.getTitle(), "", item.getPrice(), item.getCount(), order.getTotal());
            } else if (item.getCategories().contains(",")) {
                String[] categories = item.getCategories().split(",");
                AnalyticsLogger.logSubmitOrderDetail(activity, order.getId(), item.getProductId(), item.getTitle(), categories[0], item.getPrice(), item.getCount(), order.getTotal());
            } else {
                AnalyticsLogger.logSubmitOrderDetail(activity, order.getId(), item.getProductId(), item.getTitle(), item.getCategories(), item.getPrice(), item.getCount(), order.getTotal());
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show(activity, Strings.toast_submit_order_error);
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText(Strings.activity_order_confirm_commit);
    }
}
