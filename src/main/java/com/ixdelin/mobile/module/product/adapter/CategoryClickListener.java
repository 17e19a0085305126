/*
 * Opens ProductsActivity for one second-level category when its row is clicked. The category is
 * captured at bind time. Its name, id, recommend and banner flags and seq go into the intent as
 * extras, with the same keys BannerGestureListener sends for a banner tap.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.ProductsActivity;
import com.ixdelin.mobile.module.product.models.SecondCategory;

class CategoryClickListener implements View.OnClickListener {
    final SecondCategoryAdapter owner;
    final SecondCategory category;

    CategoryClickListener(SecondCategoryAdapter owner, SecondCategory category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, ProductsActivity.class);
        intent.putExtra("title", category.getName());
        intent.putExtra("id", category.getId());
        intent.putExtra("recommend", category.isRecommend());
        intent.putExtra("banner", category.isBanner());
        intent.putExtra("seq", category.getSeq());
        owner.context.startActivity(intent);
    }
}
