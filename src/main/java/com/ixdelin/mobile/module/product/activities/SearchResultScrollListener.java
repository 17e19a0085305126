/*
 * Pages search results when the list stops scrolling with its footer view shown. onScroll records
 * the visible item count in activity.totalCount. onScrollStateChanged compares the loaded products
 * with pageCount and that count to load another page or show a no-more toast.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;
import android.widget.AbsListView;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;

class SearchResultScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;
    final View view;

    SearchResultScrollListener(SearchActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops with the footer shown, load the next page or tell there is none
        if (scrollState == SCROLL_STATE_IDLE && this.view.isShown() && !this.activity.isLoading) {
            // pageCount is the total from the first response, so more results remain while fewer
            // products are loaded; setting isLoading here makes SearchResultsCallback append.
            if (this.activity.products.size() < this.activity.pageCount) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
                this.activity.isLoading = true;
                this.activity.loadProducts();
            } else if (this.activity.products.size() > this.activity.totalCount - 1 && !this.activity.hasMore) {
                this.activity.hasMore = true;
                ToastUtils.show(this.activity, R.string.toast_no_more);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalCount holds the visible row count, not the total number of results.
        this.activity.totalCount = visibleItemCount;
    }
}
