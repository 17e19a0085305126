/*
 * Applies one response of the after-sale order query to AfterSaleFragment. It fixes totalCount
 * from the first response, replaces or appends the orders, advances page, and updates the progress
 * and empty views. The fragment's loading flag chooses between replacing the list for a first or
 * search load and appending for a scroll load.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.Order;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class OrderListCallback implements ApiCallback<MaxResponse<Order>> {
    final AfterSaleFragment fragment;
    OrderListCallback(AfterSaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(MaxResponse<Order> orderMaxResponse) {
        // The count is set only while totalCount is 0; a search resets it to 0 before it loads.
        if (fragment.totalCount == 0) {
            fragment.totalCount = orderMaxResponse.getCount();
        }

        // An empty batch leaves orders and page as they were.
        if (orderMaxResponse.getResults().size() > 0) {

            if (!fragment.loading)
                fragment.orders.clear();
            else
                fragment.loading = false;
            fragment.orders.addAll(orderMaxResponse.getResults());
            // page becomes the item offset of the next request, e.g. 10 + 10 = 20 after two full
            // batches.
            fragment.page = fragment.orders.size();
            fragment.adapter.notifyDataSetChanged();
        }

        fragment.progressBar.setVisibility(View.GONE);
        // The empty text depends on whether a search keyword is set, and it is set on every
        // response even when orders are shown.
        if (TextUtils.isEmpty(fragment.searchKeyword)) {
            fragment.emptyView.setText(com.ixdelin.mobile.module.account.R.string.ac_activity_after_sale_apply_service_empty);
        } else {
            fragment.emptyView.setText(com.ixdelin.mobile.module.account.R.string.ac_activity_my_order_empty_search);
        }
        if (fragment.orders.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.log("getOrderList throwable :" + throwable.getMessage());
        // Clearing loading lets a later scroll retry. The empty state then follows the same rules
        // as after a response.
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(fragment.searchKeyword)) {
            fragment.emptyView.setText(com.ixdelin.mobile.module.account.R.string.ac_activity_after_sale_apply_service_empty);
        } else {
            fragment.emptyView.setText(com.ixdelin.mobile.module.account.R.string.ac_activity_my_order_empty_search);
        }
        if (fragment.orders.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
