/*
 * Drives paging for the SecondCategoryActivity RecyclerView. When a downward scroll reaches the
 * last item, it either requests more categories or shows a single no-more toast. It shares
 * isLoading, totalCount, categories and hasMore with SecondCategoryListCallback, which clears
 * isLoading when the page arrives.
 */
package com.ixdelin.mobile.module.product.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;

class SecondCategoryLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final SecondCategoryActivity activity;
    final LinearLayoutManager layoutManager;

    SecondCategoryLoadMoreScrollListener(SecondCategoryActivity activity, LinearLayoutManager manager) {
        this.activity = activity;
        this.layoutManager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count, and none while a request is running, so only one page is
        // fetched at a time.
        if (dy > 0 && !this.activity.isLoading) {
            // For example, 6 visible children starting at position 14 with 20 items gives 6 + 14
            // >= 20, which is the end of the list.
            int visibleItemCount = this.layoutManager.getChildCount();
            int itemCount = this.layoutManager.getItemCount();
            // Reached the end of the list: load the next page or tell there is none
            if (visibleItemCount + this.layoutManager.findFirstVisibleItemPosition() >= itemCount) {
                // totalCount comes from the first response, so more remains while it exceeds the
                // loaded category count.
                if (this.activity.totalCount > this.activity.categories.size()) {
                    ToastUtils.log(" getting more");
                    this.activity.isLoading = true;
                    this.activity.progressBar.setVisibility(View.VISIBLE);
                    this.activity.loadCategories();
                } else if (!this.activity.hasMore) {
                    this.activity.hasMore = true;
                    ToastUtils.show(this.activity.context, R.string.toast_no_more);
                }
            }
        }
    }
}
