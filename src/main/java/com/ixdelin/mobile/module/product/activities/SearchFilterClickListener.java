/*
 * Shows the search filter panel of SearchActivity.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.product.widget.ProductFilterView;

class SearchFilterClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchFilterClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ProductFilterView is created only on the first click, with selectedTags and a
        // confirm listener; later clicks reuse the same view and its state.
        if (this.activity.filterView == null) {
            this.activity.filterView = new ProductFilterView(this.activity, this.activity.selectedTags, new SearchFilterConfirmListener(this));
        }
        this.activity.filterView.show();
    }
}
