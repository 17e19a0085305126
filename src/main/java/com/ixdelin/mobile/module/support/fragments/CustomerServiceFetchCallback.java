/*
 * Applies the customer-service list fetch to SupportFragment. It hides the spinner and, on a
 * non-empty result, replaces the fragment's shared list and then asks the IM layer for strangers
 * so that StrangerListHandler can add message data and redraw. Empty results and errors leave the
 * list untouched and only toggle the empty view.
 */
package com.ixdelin.mobile.module.support.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.support.api.ResultListener;
import com.ixdelin.mobile.module.support.models.CustomerServiceList;

class CustomerServiceFetchCallback implements ResultListener<CustomerServiceList> {
    final SupportFragment fragment;

    CustomerServiceFetchCallback(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CustomerServiceList customerServiceList) {
        fragment.progressBar.setVisibility(View.GONE);
        // A null or empty page keeps the entries already shown, and the empty view appears only if
        // nothing was loaded before.
        if (customerServiceList.getResults() == null || customerServiceList.getResults().isEmpty()) {
            if (fragment.customerServices.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.log("fetchFriendsData list : " + customerServiceList.getResults());
            // Clearing and refilling keeps the same list object the adapter was built on. The
            // adapter is notified later by StrangerListHandler.
            fragment.customerServices.clear();
            fragment.customerServices.addAll(customerServiceList.getResults());
            fragment.loadStrangers();
        }
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.log("fetchFriendsData throwable : " + t.getMessage());
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.customerServices.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
