/*
 * Switches the selected product type when a different entry is tapped. It updates the selected id
 * and type, highlights the entry in the type adapter, creates the per-type maps if needed, loads
 * the type's content and logs a category view. Tapping the type that is already selected does
 * nothing.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;

class ProductTypeItemClickListener implements AdapterView.OnItemClickListener {
    final TypeModuleFragment fragment;

    ProductTypeItemClickListener(TypeModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (fragment.productTypes.get(position).getId() != fragment.selectedTypeId) {
            fragment.selectedTypeId = fragment.productTypes.get(position).getId();
            fragment.selectedType = fragment.productTypes.get(position);
            fragment.typeAdapter.setSelectedId(fragment.selectedTypeId);
            // A null banner entry for this id is the test for whether initTypeMaps must run; the
            // callbacks call get on these maps and add to the lists they hold.
            if (fragment.secondCategoryBanners.get(fragment.selectedTypeId) == null) {
                fragment.initTypeMaps();
            }
            fragment.loadTypeContent();
            AnalyticsLogger.logViewProductCategory(fragment.context, String.valueOf(fragment.selectedTypeId), fragment.productTypes.get(position).getTitle(), fragment.productTypes.get(position).isRecommend(), fragment.productTypes.get(position).isBanner(), 0);
        }
    }
}
