/*
 * Applies a product page response to ProductsActivity by replacing or appending items, refreshing
 * the adapter and toggling the progress bar and empty view.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Product;

class ProductListCallback implements ResponseCallback<MaxResponse<Product>> {
    final ProductsActivity activity;

    ProductListCallback(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Product> result) {
        // The count is taken only while pageIndex is still zero, so the first response fixes the
        // total that the scroll listener compares against.
        if (this.activity.pageIndex == 0) {
            this.activity.pageIndex = result.getCount();
        }
        // When loading is false this is a fresh load, which replaces the list; when it is true
        // this is a next page, which appends and ends the loading state.
        if (!this.activity.loading) {
            this.activity.products.clear();
        } else {
            this.activity.loading = false;
        }
        if (result.getResults().size() > 0) {
            this.activity. products.addAll(result.getResults());
            // offset follows the loaded size; for example, two pages of 10 give an offset of 20.
            this.activity.offset = this.activity. products.size();
        }
        this.activity.productAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
        if (this.activity.products.isEmpty()) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.activity.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A failure drops every loaded item, including earlier pages, and shows the empty view.
     */
    @Override
    public void onFailure(Throwable error) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.loading = false;
        this.activity.products.clear();
        this.activity.emptyView.setVisibility(View.VISIBLE);
        this.activity.productAdapter.notifyDataSetChanged();
    }
}
