/*
 * Adds a 10 dp top offset to the first few adapter positions of the content grid. How many
 * positions get it depends on the selected type and on whether banners were loaded for it.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelin.mobile.module.common.util.DisplayUtils;

class ProductTypeItemDecoration extends RecyclerView.ItemDecoration {
    final TypeModuleFragment fragment;

    ProductTypeItemDecoration(TypeModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (fragment.selectedType.getSecondCount() > 0) {
            if (fragment.secondCategoryBanners.get(fragment.selectedTypeId) != null && fragment.secondCategoryBanners.get(fragment.selectedTypeId).size() > 0) {
                // With second categories, positions 0 to 3 get the offset when banners exist and 0
                // to 2 otherwise; in this case the span lookup gives view types other than 0 a
                // single column.
                if (parent.getChildAdapterPosition(view) < 4) {
                    outRect.top = DisplayUtils.dpToPx(fragment.context, 10);
                }
            } else {
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = DisplayUtils.dpToPx(fragment.context, 10);
                }
            }
        } else {
            // Without second categories, every item spans 3, so only positions 0 and 1 with
            // banners, or position 0 alone without them, get the offset.
            if (fragment.productBanners.get(fragment.selectedTypeId) != null && fragment.productBanners.get(fragment.selectedTypeId).size() > 0) {
                if (parent.getChildAdapterPosition(view) < 2) {
                    outRect.top = DisplayUtils.dpToPx(fragment.context, 10);
                }
            } else {
                if (parent.getChildAdapterPosition(view) < 1) {
                    outRect.top = DisplayUtils.dpToPx(fragment.context, 10);
                }
            }
        }
    }
}
