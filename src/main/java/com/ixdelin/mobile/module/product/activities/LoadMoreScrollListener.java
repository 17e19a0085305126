/*
 * Drives paging for the ProductsActivity RecyclerView. When a downward scroll reaches the last
 * item, it either asks the activity for another page or shows a single no-more toast once
 * everything is loaded. It shares loading, pageIndex, products and hasMore with
 * ProductListCallback, which clears loading when the page arrives.
 */
package com.ixdelin.mobile.module.product.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ProductsActivity productsActivity;
    final LinearLayoutManager layoutManager;

    LoadMoreScrollListener(ProductsActivity activity, LinearLayoutManager manager) {
        this.productsActivity = activity;
        this.layoutManager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count, and none while a page is loading, so only one request is in
        // flight at a time.
        if (dy > 0 && !this.productsActivity.loading) {
            // For example, 5 visible children starting at position 15 with 20 items gives 5 + 15
            // >= 20, which is the end of the list.
            int visibleItemCount = this.layoutManager.getChildCount();
            int itemCount = this.layoutManager.getItemCount();
            // Reached the end of the list: load the next page or tell there is none
            if (visibleItemCount + this.layoutManager.findFirstVisibleItemPosition() >= itemCount) {
                // pageIndex holds the total count from the first response, so more pages remain
                // while it exceeds the loaded list size.
                if (this.productsActivity.pageIndex > this.productsActivity.products.size()) {
                    ToastUtils.log(" getting more");
                    this.productsActivity.loading = true;
                    this.productsActivity.progressBar.setVisibility(View.VISIBLE);
                    this.productsActivity.loadProducts();
                } else if (!this.productsActivity.hasMore) {
                    this.productsActivity.hasMore = true;
                    ToastUtils.show(this.productsActivity.context, R.string.toast_no_more);
                }
            }
        }
    }
}
