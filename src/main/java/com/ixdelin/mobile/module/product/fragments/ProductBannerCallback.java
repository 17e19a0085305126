/*
 * Stores banner products for one category. It appends at most the first five results to that
 * category's banner list. A null result list replaces the entry with an empty list, and a failure
 * shows the error message as a toast.
 */
package com.ixdelin.mobile.module.product.fragments;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Product;

import java.util.ArrayList;

class ProductBannerCallback implements ResponseCallback<MaxResponse<Product>> {
    final TypeModuleFragment fragment;
    final int categoryPosition;

    ProductBannerCallback(TypeModuleFragment fragment, int categoryPosition) {
        this.fragment = fragment;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public void onSuccess(MaxResponse<Product> response) {
        if (response.getResults() != null && response.getResults().size() >= 5) {
            // A list must already exist under this key. With 8 results, items 0 to 4 are appended;
            // with 3 results, all of them are appended.
            fragment.productBanners.get(categoryPosition).addAll(response.getResults().subList(0, 5));
        } else {
            if (response.getResults() != null) {
                fragment.productBanners.get(categoryPosition).addAll(response.getResults());
            } else {
                fragment.productBanners.put(categoryPosition, new ArrayList<Product>());
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show("getBannerByCategoryId throwable : " + e.getMessage());
    }
}
