/*
 * Applies a category page response to SecondCategoryActivity by replacing or appending categories,
 * refreshing the adapter and toggling the progress bar and empty view.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.SecondCategory;

class SecondCategoryListCallback implements ResponseCallback<MaxResponse<SecondCategory>> {
    final SecondCategoryActivity activity;

    SecondCategoryListCallback(SecondCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<SecondCategory> result) {
        // totalCount is taken only while it is still zero, so the first response fixes the total
        // used by the scroll listener.
        if (this.activity.totalCount == 0) {
            this.activity.totalCount = result.getCount();
        }
        // When isLoading is false this is a fresh load, which replaces the list; when it is true
        // this is a next page, which appends and ends the loading state.
        if (!this.activity.isLoading) {
            this.activity.categories.clear();
        } else {
            this.activity.isLoading = false;
        }
        if (result.getResults().size() > 0) {
            this.activity.categories.addAll(result.getResults());
            // page follows the loaded size; for example, two pages of 15 give 30.
            this.activity.page = this.activity.categories.size();
        }
        this.activity.categoryAdapter.notifyDataSetChanged();
        this.activity.progressBar.setVisibility(View.GONE);
        if (this.activity.categories.isEmpty()) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // A failure drops every loaded category, including earlier pages, and shows the empty
        // view.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.isLoading = false;
        this.activity.categories.clear();
        this.activity.emptyView.setVisibility(View.VISIBLE);
        this.activity.categoryAdapter.notifyDataSetChanged();
    }
}
