/*
 * Fills the fragment's type list from the server, skipping any type flagged as the all-category
 * entry, then shows the types and hides the progress bar. If no types result, it hides the type
 * list and shows the empty view. On failure, the empty view appears only if no types were loaded
 * earlier.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

class ProductTypeLoadCallback implements ResponseCallback<MaxResponse<ProductType>> {
    final TypeModuleFragment fragment;

    ProductTypeLoadCallback(TypeModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MaxResponse<ProductType> response) {
        // Results are appended to productTypes without clearing it first, so the list keeps any
        // entries it already held.
        for (ProductType t : response.getResults()) {
            if (!t.isAllCategory()) {
                fragment.productTypes.add(t);
            }
        }
        fragment.showTypes();
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.productTypes.isEmpty()) {
            fragment.typeListView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.productTypes.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
