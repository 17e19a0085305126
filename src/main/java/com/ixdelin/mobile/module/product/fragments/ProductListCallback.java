/*
 * Handles one page of products for a category. The first reply stores the server count in
 * secondPageIndex, and the scroll listener compares that count with the loaded size. secondHasMore
 * marks a load-more request in flight: when it is false the results replace the list, and when it
 * is true they are appended and the flag is cleared. productPageIndex is then set to the number of
 * products now held.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Product;

import java.util.ArrayList;

class ProductListCallback implements ResponseCallback<MaxResponse<Product>> {
    final TypeModuleFragment fragment;
    final int categoryPosition;

    ProductListCallback(TypeModuleFragment fragment, int categoryPosition) {
        this.fragment = fragment;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public void onSuccess(MaxResponse<Product> response) {
        // Only a zero value is overwritten, so the count is taken from the first reply for this
        // category and kept for later pages.
        if (fragment.secondPageIndex.get(categoryPosition) == 0) {
            fragment.secondPageIndex.put(categoryPosition, response.getCount());
        }
        if (response.getResults() != null && response.getResults().size() > 0) {
            if (!fragment.secondHasMore.get(categoryPosition)) {
                fragment.products.get(categoryPosition).clear();
            } else {
                fragment.secondHasMore.put(categoryPosition, false);
            }
            fragment.products.get(categoryPosition).addAll(response.getResults());
            fragment.productPageIndex.put(categoryPosition, fragment.products.get(categoryPosition).size());
        } else if (fragment.secondHasMore.get(categoryPosition)) {
            // An empty reply to a load-more request only clears the in-flight flag and keeps the
            // list; an empty first load resets the category to an empty list.
            fragment.secondHasMore.put(categoryPosition, false);
        } else {
            fragment.products.put(categoryPosition, new ArrayList<Product>());
        }
        fragment.progressBar.setVisibility(View.GONE);
        fragment.showTypeContent();
    }

    @Override
    public void onFailure(Throwable e) {
        // Clearing the flag lets the scroll listener try again. The empty view appears only if
        // nothing was loaded for this category.
        fragment.secondHasMore.put(categoryPosition, false);
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.products.get(categoryPosition).isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.emptyView.setText(Strings.pro_empty_view_no_product);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
