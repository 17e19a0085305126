/*
 * Loads the next batch of after-sale orders when the user scrolls down to the end of
 * AfterSaleFragment's list. Once every counted order is held, it shows a single no-more-data toast
 * instead.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class AfterSaleScrollListener extends RecyclerView.OnScrollListener {
    final AfterSaleFragment fragment;
    final LinearLayoutManager layoutManager;
    AfterSaleScrollListener(AfterSaleFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment; this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls with no request in flight are checked, so a burst of scroll events
        // sends one request.
        if (dy > 0 && !fragment.loading) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // The end is reached when the first visible position plus the visible child count
            // reaches the item count, e.g. 12 + 8 >= 20.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                if (fragment.totalCount > fragment.orders.size()) {
                    ToastUtils.log(" getting more");
                    // Set before the request so that OrderListCallback appends the batch instead
                    // of replacing the list.
                    fragment.loading = true;
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    fragment.loadOrders();
                } else {
                    if (!fragment.noMoreShown) {
                        fragment.noMoreShown = true;
                        ToastUtils.showToast(fragment.activity, R.string.ac_no_more_data);
                    }
                }
            }
        }
    }
}
