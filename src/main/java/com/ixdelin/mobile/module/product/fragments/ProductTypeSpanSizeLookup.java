/*
 * Supplies grid span sizes for the content list. For types with second categories, adapter items
 * of view type 0 return 3 and every other view type returns 1; for all other types, each item
 * returns 3.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.support.v7.widget.GridLayoutManager;

class ProductTypeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TypeModuleFragment fragment;

    ProductTypeSpanSizeLookup(TypeModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (fragment.selectedType.getSecondCount() > 0) {
            if (fragment.secondCategoryAdapter.getItemViewType(position) != 0) {
                return 1;
            }
            return 3;
        }
        return 3;
    }
}
