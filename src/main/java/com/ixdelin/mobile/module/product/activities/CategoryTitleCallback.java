/*
 * Sets a title TextView in ProductsActivity from the first product type in a list response.
 */
package com.ixdelin.mobile.module.product.activities;

import android.widget.TextView;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

class CategoryTitleCallback implements ResponseCallback<MaxResponse<ProductType>> {
    final ProductsActivity productsActivity;
    final TextView titleView;

    CategoryTitleCallback(ProductsActivity productsActivity, TextView titleView) {
        this.productsActivity = productsActivity;
        this.titleView = titleView;
    }

    @Override
    public void onSuccess(MaxResponse<ProductType> result) {
        // A null or empty result list leaves the existing title untouched; when several types come
        // back, only the first one's title is used.
        if (result.getResults() != null && !result.getResults().isEmpty()) {
            this.titleView.setText(result.getResults().get(0).getTitle());
        }
    }

    /**
     * Failures are ignored, so the title keeps its current text.
     */
    @Override
    public void onFailure(Throwable error) {
    }
}
