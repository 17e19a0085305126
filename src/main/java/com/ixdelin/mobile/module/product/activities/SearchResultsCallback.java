/*
 * Applies a search page response to SearchActivity and logs a SearchProduct analytics event with
 * the keyword after every successful reply.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Product;

import java.util.HashMap;
import java.util.Map;

class SearchResultsCallback implements ResponseCallback<MaxResponse<Product>> {
    final SearchActivity activity;

    SearchResultsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Product> result) {
        Map<String, Object> params;
        // Only the first response sets pageCount, which the scroll listener compares with the
        // loaded size.
        if (this.activity.pageCount == 0) {
            this.activity.pageCount = result.getCount();
        }
        if (result.getResults().size() > 0) {
            this.activity.sortView.setVisibility(View.VISIBLE);
            // Not loading means a fresh search, which replaces the list; loading means a next
            // page, which appends and clears the flag.
            if (!this.activity.isLoading) {
                this.activity.products.clear();
            } else {
                this.activity.isLoading = false;
            }
            this.activity.products.addAll(result.getResults());
            // pageIndex becomes the loaded size; for example, two pages of 20 give 40.
            this.activity.pageIndex = this.activity.products.size();
        } else {
            // An empty page clears all results on a fresh search; during a load-more it keeps them
            // and clears the flag. Either way sortView's visibility stays as it was.
            if (!this.activity.isLoading) {
                this.activity.products.clear();
            } else {
                this.activity.isLoading = false;
            }
        }
        this.activity.showResults();
        params = new HashMap<>();
        params.put("keyword", this.activity.keyword);
        AnalyticsLogger.logEvent(this.activity, "SearchProduct", params);
    }

    @Override
    public void onFailure(Throwable error) {
        // A failure during a load-more keeps the loaded results and clears the flag; otherwise it
        // hides the sort control and shows an empty result.
        if (this.activity.isLoading) {
            this.activity.isLoading = false;
        } else {
            this.activity.sortView.setVisibility(View.GONE);
            this.activity.products.clear();
        }
        this.activity.showResults();
    }
}
