/*
 * Drives product paging from the list's scrolling. onScroll stores the visible item count in
 * bannerIndex. When scrolling stops while the header is shown and no load is pending, it either
 * starts another product load or shows a one-time no-more toast.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;
import android.widget.AbsListView;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;

class ListScrollListener implements AbsListView.OnScrollListener {
    final ProductFragment fragment;
    final View headerView;
    ListScrollListener(ProductFragment fragment, View headerView) { this.fragment = fragment; this.headerView = headerView; }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.bannerIndex = visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // hasMore is set to true just before loadProducts and cleared by the list callback, so a
        // stop during a load does nothing.
        if (scrollState == SCROLL_STATE_IDLE && headerView.isShown() && !fragment.hasMore) {
            // pageOffset holds the total count from the first response; for example, 20 of 45
            // products loaded is fewer than 45, so another load starts.
            if (fragment.products.size() < fragment.pageOffset) {
                fragment.hasMore = true;
                fragment.refreshLayout.setRefreshing(true);
                fragment.loadProducts();
            } else if (fragment.products.size() >= fragment.bannerIndex - 2 && !fragment.noMoreShown) {
                fragment.noMoreShown = true;
                ToastUtils.showToast(fragment.context, Strings.toast_no_more);
            }
        }
    }
}
