/*
 * Turns a confirmed single tap on the category banner pager into opening ProductsActivity for the
 * banner category now shown. It finds that category through SecondCategoryAdapter.currentPosition.
 * It passes the category's name, id, recommend and banner flags and seq as extras, the same keys
 * CategoryClickListener sends for a plain category row.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.activities.ProductsActivity;
import com.ixdelin.mobile.module.product.models.SecondCategory;

class BannerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SecondCategoryAdapter owner;

    BannerGestureListener(SecondCategoryAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ToastUtils.show("banner onSingleTapConfirmed");
        SecondCategory category = owner.bannerCategories.get(owner.currentPosition);
        Intent intent = new Intent(owner.context, ProductsActivity.class);
        intent.putExtra("title", category.getName());
        intent.putExtra("id", category.getId());
        intent.putExtra("recommend", category.isRecommend());
        intent.putExtra("banner", category.isBanner());
        intent.putExtra("seq", category.getSeq());
        owner.context.startActivity(intent);
        // Returning true marks the tap as handled.
        return true;
    }
}
