/*
 * Marks the customer-service entry whose objectId equals the reported id as offline and redraws
 * the list. SupportFragment registers it for both stranger and friend offline events while
 * resumed.
 */
package com.ixdelin.mobile.module.support.fragments;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.support.models.CustomerService;

class StrangerOfflineHandler extends SimpleDataHandler<String> {
    final SupportFragment fragment;

    StrangerOfflineHandler(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public void markOffline(String strangerId) {
        for (CustomerService customerService : this.fragment.customerServices) {
            if (customerService.getObjectId().equals(strangerId)) {
                customerService.setOnline(false);
                // Only the first matching entry changes, and the adapter is notified even when
                // nothing matched.
                break;
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String strangerId) {
        markOffline(strangerId);
    }
}
