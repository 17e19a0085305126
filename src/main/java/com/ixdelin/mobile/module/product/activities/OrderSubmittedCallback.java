/*
 * Refreshes one order in OrderSubmittedActivity's list from a freshly fetched Order, logs pay
 * analytics when the stored status moves from 1 to 2, then updates the shared orders and orderIds
 * lists, pendingCount and the confirm area. orders and orderIds are parallel lists: the position
 * of orderId in orderIds locates the stored Order, so both lists must stay in step and must
 * contain orderId when onSuccess runs. Status 10 drops the order from both lists. The pay button
 * is then rebound from the first remaining order's status. Failures leave everything unchanged.
 */
package com.ixdelin.mobile.module.product.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.Order;

class OrderSubmittedCallback implements ResponseCallback<Order> {
    final OrderSubmittedActivity activity;
    final String orderId;

    OrderSubmittedCallback(OrderSubmittedActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Order order) {
        // orderId must be present; otherwise indexOf returns -1 and get throws
        // IndexOutOfBoundsException.
        Order stored = activity.orders.get(activity.orderIds.indexOf(orderId));
        // Only a 1 to 2 change logs; because stored is updated further down, a later refresh that
        // again returns 2 logs nothing.
        if (stored.getOrderStatus() == 1 && order.getOrderStatus() == 2) {
            AnalyticsLogger.logPayOrder(activity,
                    order.getId(),
                    order.getTotal(),
                    order.getExpress(),
                    order.getTotal() - order.getRealPrice(),
                    "",
                    order.getRealPrice(),
                    order.getPayMethod());

            // Each item's subtotal is price times count, e.g. price 250 and count 3 give 750.
            for (int i = 0; i < order.getItems().size(); i++) {
                Item item = order.getItems().get(i);
                String cargory = item.getCategories();
                // With no category, only the detail event is sent, carrying an empty category and
                // no category events.
                if (TextUtils.isEmpty(cargory)) {
                    AnalyticsLogger.logPayOrderDetail(activity,
                            order.getId(),
                            item.getProductId(),
                            item.getTitle(),
                            "",
                            item.getPrice(),
                            item.getCount(),
                            item.getPrice() * item.getCount(),
                            0L,
                            "",
                            item.getPrice(),
                            order.getPayMethod());
                } else if (cargory.contains(",")) {
                    // Every listed category gets its own logPayProductCategory event, while the
                    // detail event carries only the first, e.g. "a,b" gives two category events
                    // (a, b) and one detail event with a.
                    String[] cargories = cargory.split(",");
                    for (String cat : cargories){
                        AnalyticsLogger.logPayProductCategory(activity,
                                order.getId(),
                                item.getProductId(),
                                item.getTitle(),
                                cat,
                                item.getPrice(),
                                item.getCount(),
                                item.getPrice() * item.getCount(),
                                0L,
                                "",
                                item.getPrice(),
                                order.getPayMethod());
                    }
                    AnalyticsLogger.logPayOrderDetail(activity,
                            order.getId(),
                            item.getProductId(),
                            item.getTitle(),
                            cargories[0],
                            item.getPrice(),
                            item.getCount(),
                            item.getPrice() * item.getCount(),
                            0L,
                            "",
                            item.getPrice(),
                            order.getPayMethod());
                } else {
                    // A single category gets one category event and one detail event.
                    AnalyticsLogger.logPayProductCategory(activity,
                            order.getId(),
                            item.getProductId(),
                            item.getTitle(),
                            cargory,
                            item.getPrice(),
                            item.getCount(),
                            item.getPrice() * item.getCount(),
                            0L,
                            "",
                            item.getPrice(),
                            order.getPayMethod());
                    AnalyticsLogger.logPayOrderDetail(activity,
                            order.getId(),
                            item.getProductId(),
                            item.getTitle(),
                            cargory,
                            item.getPrice(),
                            item.getCount(),
                            item.getPrice() * item.getCount(),
                            0L,
                            "",
                            item.getPrice(),
                            order.getPayMethod());
                }
            }
        }

        // The new status is written before the list checks below, so orders.get(0) sees it.
        stored.setOrderStatus(order.getOrderStatus());
        if (order.getOrderStatus() == 10) {
            // Removal by index has to come first, while orderId is still in orderIds; in the other
            // order, indexOf would return -1. orderIds.remove(orderId) removes by value, since
            // orderId is a String.
            activity.orders.remove(activity.orderIds.indexOf(orderId));
            activity.orderIds.remove(orderId);
        } else {
            // Zero marks pendingCount as unset, so the first status that is not 10 becomes the
            // reference.
            if (activity.pendingCount == 0) {
                activity.pendingCount = order.getOrderStatus();
            }

            // A differing status hides the confirm area, and nothing in this method shows it
            // again.
            if (activity.pendingCount != order.getOrderStatus()) {
                activity.confirmArea.setVisibility(View.GONE);
            }
        }

        // An empty list hides the confirm area; otherwise the first order alone decides whether
        // the button pays (status 1) or buys again.
        if (activity.orders.isEmpty()) {
            activity.confirmArea.setVisibility(View.GONE);
        } else if (activity.orders.get(0).getOrderStatus() == 1) {
            activity.payButton.setText(Strings.pay_button_title);
            activity.payButton.setOnClickListener(new PayButtonClickListener(OrderSubmittedCallback.this));
        } else {
            activity.payButton.setText(Strings.morder_buy_again);
            activity.payButton.setOnClickListener(new BuyAgainClickListener(OrderSubmittedCallback.this));
        }
        // Runs after every list change so the adapter reflects removals and status updates.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
