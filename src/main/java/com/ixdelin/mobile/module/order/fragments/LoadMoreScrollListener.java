/*
 * Fetches the next page of the fragment's orders when scrolling stops with the list footer
 * visible. It does this by changing the fragment's paging fields and calling loadOrders.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.view.View;
import android.widget.AbsListView;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.OrderStringResources;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final OrderListFragment fragment;
    final View footerView;

    LoadMoreScrollListener(OrderListFragment fragment, View footerView) {
        this.fragment = fragment;
        this.footerView = footerView;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        this.fragment.visibleItemCount = visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // While fewer orders are loaded than totalCount, loadingMore is
        // set before the request, so OrderListCallback appends and further idle events don't send
        // a second request. Once everything is loaded, the no-more toast shows at most once.
        if (scrollState == SCROLL_STATE_IDLE && footerView.isShown() && !this.fragment.loadingMore) {
            if (this.fragment.orders.size() < this.fragment.totalCount) {
                this.fragment.progressBar.setVisibility(View.VISIBLE);
                this.fragment.loadingMore = true;
                this.fragment.loadOrders();

            } else if (this.fragment.orders.size() > this.fragment.visibleItemCount - 1 && !this.fragment.noMoreShown) {
                this.fragment.noMoreShown = true;
                ToastUtils.show(this.fragment.context, OrderStringResources.toast_no_more);

            }
        }
    }
}
