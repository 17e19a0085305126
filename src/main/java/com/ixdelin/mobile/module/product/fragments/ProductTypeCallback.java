/*
 * Loads the category list into the fragment. On success it replaces productTypes, sets the
 * category pager's height from the count and rebuilds the grid pages through updateTypeGrids. An
 * empty result hides the pager instead.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.ProductType;

import java.util.ArrayList;

class ProductTypeCallback implements ResponseCallback<MaxResponse<ProductType>> {
    final ProductFragment fragment;
    ProductTypeCallback(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(MaxResponse<ProductType> r) {
        ArrayList<ProductType> newTypes = new ArrayList<>();
        // typeGrids is emptied before the size check, even for an empty response, so old grid
        // pages are not kept.
        fragment.typeGrids.clear();
        newTypes.addAll(r.getResults());
        if (newTypes.size() > 0) {
            fragment.productTypes.clear();
            fragment.typePager.setVisibility(View.VISIBLE);
            fragment.productTypes.addAll(newTypes);
            ViewGroup.LayoutParams lp;
            // More than four categories get a 180dp pager and one to four get 90dp; for example, 6
            // categories give 180dp and 3 give 90dp.
            if (fragment.productTypes.size() > 4) {
                lp = fragment.typePager.getLayoutParams();
                lp.height = DisplayUtils.dpToPx(fragment.context, 180);
                fragment.typePager.setLayoutParams(lp);
            } else if (fragment.productTypes.size() > 0) {
                lp = fragment.typePager.getLayoutParams();
                lp.height = DisplayUtils.dpToPx(fragment.context, 90);
                fragment.typePager.setLayoutParams(lp);
            }
            // This runs after productTypes and the height are set, so the grids are built from the
            // new list.
            fragment.updateTypeGrids();
        } else {
            fragment.productTypes.clear();
            fragment.typePager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable e) {}
}
