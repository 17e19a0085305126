/*
 * Pages the reservation order list: once scrolling stops with the footer shown and nothing
 * loading, it requests more orders while fewer than the total are held.
 */
package com.ixdelin.mobile.module.account.activities;

import android.widget.AbsListView;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class ReserveScrollListener implements AbsListView.OnScrollListener {

    final ReserveOrderActivity activity;

    ReserveScrollListener(ReserveOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount) {
        // This stores the number of visible rows, not a position; the idle check compares the
        // order count against it.
        activity.scrollPosition = visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view,int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && activity.footerView.isShown() && !activity.loading) {
            if (activity.orders.size() < activity.totalCount) {
                activity.loading = true;
                activity.loadOrders();
            } else if (activity.orders.size() >= activity.scrollPosition - 1 && !activity.hasMore) {
                // Setting the flag first means the no-more-data toast is shown only once.
                activity.hasMore = true;
                ToastUtils.showToast(activity, StringResourceIds.activity_favor_no_more_data);
            }
        }
    }
}
