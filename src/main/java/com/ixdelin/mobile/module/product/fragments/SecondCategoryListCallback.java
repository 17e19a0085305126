/*
 * Handles one page of second-level categories for a category. The first reply stores the server
 * count in secondPageIndex, which the scroll listener compares with the loaded secondCategories.
 * When secondHasMore is false, the results replace the list; when it is true, they are appended
 * and the flag is cleared. productPageIndex is then set to the number of categories now held.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.ArrayList;

class SecondCategoryListCallback implements ResponseCallback<MaxResponse<SecondCategory>> {
    final TypeModuleFragment fragment;
    final int categoryPosition;

    SecondCategoryListCallback(TypeModuleFragment fragment, int categoryPosition) {
        this.fragment = fragment;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public void onSuccess(MaxResponse<SecondCategory> response) {
        // Only a zero value is replaced, so the total count comes from the first reply for this
        // category.
        if (fragment.secondPageIndex.get(categoryPosition) == 0) {
            fragment.secondPageIndex.put(categoryPosition, response.getCount());
        }
        if (response.getResults() != null && response.getResults().size() > 0) {
            // A false flag means a fresh load, so the old entries are cleared; for example, 10
            // held plus 10 new gives 10 after a fresh load and 20 after a load-more.
            if (!fragment.secondHasMore.get(categoryPosition)) {
                fragment.secondCategories.get(categoryPosition).clear();
            } else {
                fragment.secondHasMore.put(categoryPosition, false);
            }
            fragment.secondCategories.get(categoryPosition).addAll(response.getResults());
            fragment.productPageIndex.put(categoryPosition, fragment.secondCategories.get(categoryPosition).size());
        } else if (fragment.secondHasMore.get(categoryPosition)) {
            // An empty reply to a load-more request only clears the in-flight flag; an empty fresh
            // load resets the category to an empty list.
            fragment.secondHasMore.put(categoryPosition, false);
        } else {
            fragment.secondCategories.put(categoryPosition, new ArrayList<SecondCategory>());
        }
        fragment.progressBar.setVisibility(View.GONE);
        fragment.showTypeContent();
    }

    @Override
    public void onFailure(Throwable e) {
        // Clearing the flag lets the next scroll retry. The no-category empty view appears only if
        // nothing was loaded for this category.
        fragment.secondHasMore.put(categoryPosition, false);
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.secondCategories.get(categoryPosition).isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.emptyView.setText(Strings.pro_empty_view_no_category);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
