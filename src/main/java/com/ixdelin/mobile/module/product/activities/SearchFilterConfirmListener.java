/*
 * Reruns the search from the first page when the filter panel is confirmed.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.product.widget.FilterConfirmListener;

class SearchFilterConfirmListener implements FilterConfirmListener {
    final SearchFilterClickListener filterClickListener;

    SearchFilterConfirmListener(SearchFilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    @Override
    public void onConfirm() {
        // Reset paging and search again with the new filter
        this.filterClickListener.activity.hasMore = false;
        // Resetting pageCount to zero lets SearchResultsCallback take the new total from the next
        // response, and setting isLoading to false makes that response replace the list rather
        // than append to it.
        this.filterClickListener.activity.pageCount = 0;
        this.filterClickListener.activity.pageIndex = 0;
        this.filterClickListener.activity.isLoading = false;
        // The keyword is read again from the input, so text that was edited but never submitted
        // applies too.
        this.filterClickListener.activity.keyword = this.filterClickListener.activity.searchInput.getText().toString();
        this.filterClickListener.activity.loadProducts();
    }
}
