/*
 * Starts paging for the selected product type when the grid is scrolled to its end. Types with
 * second-level categories compare the server count in secondPageIndex with the loaded
 * secondCategories; other types compare it with the loaded products. While items remain, it sets
 * the in-flight flag, shows the progress bar and calls loadProductPage. Once everything is loaded,
 * productHasMore keeps the no-more toast to a single showing per type.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;

class ProductLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final TypeModuleFragment fragment;
    final GridLayoutManager layoutManager;

    ProductLoadMoreScrollListener(TypeModuleFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Acts only on downward scrolls, and only while secondHasMore is false for the selected
        // type. The flag is set true before loadProductPage, so further scrolls are ignored until the
        // list callback sets it false again.
        if (dy > 0 && !fragment.secondHasMore.get(fragment.selectedTypeId)) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemPos = layoutManager.findFirstVisibleItemPosition();

            // The end counts as reached when the first visible position plus the number of visible
            // children covers the item count; for example, position 16 plus 4 children against 20
            // items.
            if (visibleItemCount + visibleItemPos >= totalItemCount) {
                if (fragment.selectedType.getSecondCount() > 0) {
                    // If the count is 25 and 20 categories are loaded, another page is requested;
                    // with 25 loaded, the no-more branch runs instead.
                    if (fragment.secondPageIndex.get(fragment.selectedTypeId) > fragment.secondCategories.get(fragment.selectedTypeId).size()) {
                        fragment.secondHasMore.put(fragment.selectedTypeId, true);
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        fragment.loadProductPage(fragment.selectedTypeId);
                    } else {
                        // productHasMore acts here as a marker that the toast has been shown; once
                        // it is true, later scrolls at the end stay silent.
                        if (!fragment.productHasMore.get(fragment.selectedTypeId)) {
                            fragment.productHasMore.put(fragment.selectedTypeId, true);
                            ToastUtils.show(fragment.context, Strings.toast_no_more);
                        }
                    }
                } else {
                    // The same test is applied to types without second categories, measured
                    // against the loaded product list.
                    if (fragment.secondPageIndex.get(fragment.selectedTypeId) > fragment.products.get(fragment.selectedTypeId).size()) {
                        fragment.secondHasMore.put(fragment.selectedTypeId, true);
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        fragment.loadProductPage(fragment.selectedTypeId);
                    } else {
                        if (!fragment.productHasMore.get(fragment.selectedTypeId)) {
                            fragment.productHasMore.put(fragment.selectedTypeId, true);
                            ToastUtils.show(fragment.context, Strings.toast_no_more);
                        }
                    }
                }
            }
        }
    }
}
