/*
 * Handles the result of deleting one order. Both outcomes hide the fragment's progress bar, and
 * success removes that order from the shared list and refreshes the adapter.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.view.View;

import com.ixdelin.mobile.module.order.api.ApiCallback;
import com.ixdelin.mobile.module.order.models.Order;

import okhttp3.ResponseBody;

class DeleteOrderCallback implements ApiCallback<ResponseBody> {
    final OrderListFragment fragment;
    final Order data;

    DeleteOrderCallback(OrderListFragment fragment, Order data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onFailure(Throwable t) {
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        this.fragment.progressBar.setVisibility(View.GONE);
        // Removes the order by equals match rather than by index, so rows that shifted during the
        // request don't matter.
        this.fragment.orders.remove(this.data);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
