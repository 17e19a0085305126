/*
 * Loads more point records when the list stops scrolling with its footer shown. Once all records
 * are in, it shows a no-more-data toast only once.
 */
package com.ixdelin.mobile.module.account.activities;

import android.widget.AbsListView;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class PointsScrollListener implements AbsListView.OnScrollListener {
    final PointsDetailActivity activity;

    PointsScrollListener(final PointsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int loadedCount, final int totalItemCount) {
        // The third onScroll argument is the list's total item count, which includes the footer.
        this.activity.loadedCount = loadedCount;
    }

    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        // The loading flag stops a second request while one is pending.
        if (scrollState == SCROLL_STATE_IDLE && this.activity.footerView.isShown() && !this.activity.loading) {
            if (this.activity.details.size() < this.activity.totalCount) {
                this.activity.loading = true;
                this.activity.loadDetails();
            }
            else if (this.activity.details.size() >= this.activity.loadedCount - 1 && !this.activity.hasMore) {
                this.activity.hasMore = true;
                ToastUtils.showToast(this.activity, StringResourceIds.activity_points_detail_no_more_data);
            }
        }
    }
}
