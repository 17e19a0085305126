/*
 * Marks the customer-service entry whose objectId equals the reported id as online and redraws the
 * list. SupportFragment registers it for both stranger and friend online events while resumed.
 */
package com.ixdelin.mobile.module.support.fragments;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.support.models.CustomerService;

class StrangerOnlineHandler extends SimpleDataHandler<String> {
    final SupportFragment fragment;

    StrangerOnlineHandler(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public void markOnline(String strangerId) {
        for (CustomerService customerService : this.fragment.customerServices) {
            if (customerService.getObjectId().equals(strangerId)) {
                customerService.setOnline(true);
                // Only the first matching entry changes, and the list is redrawn even when nothing
                // matched.
                break;
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String strangerId) {
        markOnline(strangerId);
    }
}
