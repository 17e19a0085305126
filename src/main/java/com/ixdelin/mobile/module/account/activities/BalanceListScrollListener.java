/*
 * Drives paging of the balance list. When scrolling stops with the footer on screen and no request
 * in flight, it asks the activity for the next page while fewer rows are loaded than the total;
 * otherwise it may show a no-more-data toast.
 */
package com.ixdelin.mobile.module.account.activities;

import android.widget.AbsListView;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class BalanceListScrollListener implements AbsListView.OnScrollListener {
    final BalanceInOutListActivity activity;

    BalanceListScrollListener(BalanceInOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {// 空闲状态
            if (activity.footerView.isShown() && !activity.isLoading) {
                if (activity.details.size() < activity.totalCount) {
                    // isLoading is set before loadData, so further idle events cannot start a
                    // second request before the callback clears it.
                    activity.isLoading = true;
                    activity.loadData();
                } else if (activity.details.size() >= activity.itemCount - 1) {
                    // hasMore latches once the toast is shown, so the no-more-data message appears
                    // a single time until something resets the flag.
                    if (!activity.hasMore) {
                        activity.hasMore = true;
                        ToastUtils.show(activity, StringResourceIds.activity_points_detail_no_more_data);
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // itemCount holds the number of rows currently visible, not the list total; the idle check
        // above compares it with the loaded size.
        activity.itemCount = visibleItemCount;
    }
}
