/*
 * Applies an order-list response to its fragment: it replaces the list on a first load or appends
 * on a load-more. It then moves the paging offset forward and switches the empty view to the text
 * view.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.api.ApiCallback;
import com.ixdelin.mobile.module.order.models.Order;

class OrderListCallback implements ApiCallback<MaxResponse<Order>> {
    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MaxResponse<Order> response) {
        // The total is taken from the first response only.
        if (this.fragment.totalCount == 0) {
            this.fragment.totalCount = response.getCount();
        }
        if (response.getResults().size() > 0) {
            // An empty page leaves the list unchanged.
            if (!this.fragment.loadingMore) {
                this.fragment.orders.clear();
            } else {
                this.fragment.loadingMore = false;
            }
            this.fragment.orders.addAll(response.getResults());
            // The offset equals the count loaded so far, for example 10 and then 20 after two
            // pages.
            this.fragment.offset = this.fragment.orders.size();
            this.fragment.adapter.notifyDataSetChanged();
        }
        this.fragment.loadingMore = false;
        this.fragment.listView.setEmptyView(this.fragment.emptyView);
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable t) {
        // On failure the current list is kept and an error toast is shown.
        this.fragment.loadingMore = false;
        this.fragment.listView.setEmptyView(this.fragment.emptyView);
        ToastUtils.show(this.fragment.context, OrderStringResources.toast_get_order_error);
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
