/*
 * Turns a tap in one page of the category grid into a screen launch. Each listener holds its grid
 * page number, which together with the tapped cell gives an index into the fragment's
 * productTypes. An all-categories entry opens the full category list with only its title.
 * Otherwise, a category without subcategories opens the product list and one with subcategories
 * opens the second-level list, both with the same five extras.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.product.activities.ProductAllTypeActivity;
import com.ixdelin.mobile.module.product.activities.ProductsActivity;
import com.ixdelin.mobile.module.product.activities.SecondCategoryActivity;
import com.ixdelin.mobile.module.product.models.ProductType;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
    final ProductFragment fragment;
    final int position;
    TypeItemClickListener(ProductFragment fragment, int position) { this.fragment = fragment; this.position = position; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // each grid page shows 8 categories
        int index = position * 8 + pos;
        ProductType pt = fragment.productTypes.get(index);
        if (!pt.isAllCategory()) {
            // A secondCount below 1 means there are no subcategories, so the product list opens
            // directly.
            if (pt.getSecondCount() < 1) {
                Intent intent = new Intent(fragment.context, ProductsActivity.class);
                // These string keys are the names under which the target screen finds each value.
                intent.putExtra("title", pt.getTitle());
                intent.putExtra("id", pt.getId());
                intent.putExtra("recommend", pt.isRecommend());
                intent.putExtra("banner", pt.isBanner());
                intent.putExtra("seq", pt.getSeq());
                fragment.startActivity(intent);
            } else {
                Intent intent = new Intent(fragment.context, SecondCategoryActivity.class);
                intent.putExtra("title", pt.getTitle());
                intent.putExtra("id", pt.getId());
                intent.putExtra("recommend", pt.isRecommend());
                intent.putExtra("banner", pt.isBanner());
                intent.putExtra("seq", pt.getSeq());
                fragment.startActivity(intent);
            }
        } else {
            // The all-categories screen receives only the title; no id or flags are passed.
            Intent intent = new Intent(fragment.context, ProductAllTypeActivity.class);
            intent.putExtra("title", pt.getTitle());
            fragment.startActivity(intent);
        }
    }
}
