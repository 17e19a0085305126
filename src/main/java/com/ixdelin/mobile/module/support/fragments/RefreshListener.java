/*
 * Each new IM message reported through CommonApplication triggers a refetch of the
 * customer-service list, which in turn reloads strangers and redraws.
 */
package com.ixdelin.mobile.module.support.fragments;

import com.ixdelin.mobile.module.common.MessageListener;

class RefreshListener implements MessageListener {
    final SupportFragment fragment;

    RefreshListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewMessage() {
        fragment.fetchCustomerServices();
    }
}
