/*
 * Merges a page of product results into the fragment's list and ends the refresh spinner on both
 * success and failure. The hasMore flag, which ListScrollListener sets before loading more,
 * decides between replacing the list and appending to it.
 */
package com.ixdelin.mobile.module.product.fragments;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Product;

class ProductFragmentListCallback implements ResponseCallback<MaxResponse<Product>> {
    final ProductFragment fragment;
    ProductFragmentListCallback(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(MaxResponse<Product> r) {
        // The first response's count is kept as pageOffset, which the scroll listener later
        // compares with the loaded size.
        if (fragment.pageOffset == 0) {
            fragment.pageOffset = r.getCount();
        }
        if (r.getResults().size() > 0) {
            // With hasMore false this is a fresh load, so earlier products are dropped; with true,
            // the results are appended.
            if (!fragment.hasMore) {
                fragment.products.clear();
            } else {
                fragment.hasMore = false;
            }
            fragment.products.addAll(r.getResults());
            // page becomes the number of products held, for example 20 after the first page and 40
            // after the next.
            fragment.page = fragment.products.size();
            fragment.productAdapter.notifyDataSetChanged();
        }
        // The flag is cleared even when the results are empty, so a later scroll stop can try
        // again.
        fragment.hasMore = false;
        // Removing the pending refresh task keeps a delayed setRefreshing(true) from reopening the
        // spinner closed on the next line.
        fragment.handler.removeCallbacks(fragment.refreshTask);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable e) {
        fragment.hasMore = false;
        fragment.handler.removeCallbacks(fragment.refreshTask);
        fragment.refreshLayout.setRefreshing(false);
    }
}
