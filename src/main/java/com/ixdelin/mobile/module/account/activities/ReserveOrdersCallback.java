/*
 * Appends a fetched page of reservation orders to the activity's list and refreshes its adapter.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.ReserveOrderList;

import java.util.ArrayList;

class ReserveOrdersCallback implements ApiCallback<ReserveOrderList> {

    final ReserveOrderActivity activity;

    ReserveOrdersCallback(ReserveOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReserveOrderList orderListPager) {
        // A null list marks the first load, which creates the list, zeroes the offset and records
        // the total count that the scroll listener uses to decide whether more pages exist.
        if (activity.orders == null) {
            activity.orders = new ArrayList<>();
            activity.page = 0;
            activity.totalCount = orderListPager.getCount();
        }
        if (orderListPager != null) {
            if (orderListPager.getResults() != null) {
                activity.orders.addAll(orderListPager.getResults());
                activity.page += orderListPager.getResults().size();
            }
            activity.updateAdapter();
        }
        // Both outcomes clear the loading flag so scrolling can request another page.
        activity.loading = false;
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        activity.loading = false;
        activity.progressBar.setVisibility(View.GONE);
    }
}
