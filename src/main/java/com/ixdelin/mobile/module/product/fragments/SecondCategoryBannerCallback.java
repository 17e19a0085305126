/*
 * Stores second-category banners for one category. It appends at most the first five results to
 * the existing list, or puts an empty list when the results are null, and then redraws the type
 * content. A failure only shows the error message as a toast.
 */
package com.ixdelin.mobile.module.product.fragments;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.ArrayList;

class SecondCategoryBannerCallback implements ResponseCallback<MaxResponse<SecondCategory>> {
    final TypeModuleFragment fragment;
    final int categoryPosition;

    SecondCategoryBannerCallback(TypeModuleFragment fragment, int categoryPosition) {
        this.fragment = fragment;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public void onSuccess(MaxResponse<SecondCategory> response) {
        if (response.getResults() != null && response.getResults().size() >= 5) {
            // A list must already exist under this key; with 7 results, items 0 to 4 are appended.
            fragment.secondCategoryBanners.get(categoryPosition).addAll(response.getResults().subList(0, 5));
        } else {
            if (response.getResults() != null) {
                fragment.secondCategoryBanners.get(categoryPosition).addAll(response.getResults());
            } else {
                fragment.secondCategoryBanners.put(categoryPosition, new ArrayList<SecondCategory>());
            }
        }
        // The redraw runs after every successful reply, including an empty one, so the item
        // decoration reads the new banner count.
        fragment.showTypeContent();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show("getSecondCategoryBannerList throwable : " + e.getMessage());
    }
}
