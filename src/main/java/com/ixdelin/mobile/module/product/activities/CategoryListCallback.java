/*
 * Fills ProductAllTypeActivity's productTypes list from a server response, skipping entries
 * flagged isAllCategory. It then notifies typeAdapter, hides the progress bar and toggles the
 * empty view. Success and failure end with the same empty-view rule, so the view reflects whatever
 * the list holds, including types added earlier.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

class CategoryListCallback implements ResponseCallback<MaxResponse<ProductType>> {
    final ProductAllTypeActivity activity;

    CategoryListCallback(ProductAllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<ProductType> productTypeMaxResponse) {
        // Null or empty results add nothing but still fall through to the adapter and view
        // updates.
        if (productTypeMaxResponse.getResults() != null && productTypeMaxResponse.getResults().size() > 0) {
            for (ProductType type : productTypeMaxResponse.getResults()) {
                if (!type.isAllCategory()) {
                    activity.productTypes.add(type);
                }
            }
        }
        activity.typeAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        // This check runs after filtering, so a response holding only isAllCategory entries still
        // shows the empty view.
        if (activity.productTypes.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        if (activity.productTypes.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
