/*
 * Click handler for a category header row that opens ProductsActivity for that second-level
 * category, passing its name as the title and its id, recommend flag, banner flag and seq value as
 * intent extras.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.ProductsActivity;
import com.ixdelin.mobile.module.product.models.SecondCategory;

class SecondCategoryClickListener implements View.OnClickListener {
    final SecondCategoryProductAdapter adapter;
    final SecondCategory category;

    SecondCategoryClickListener(SecondCategoryProductAdapter adapter, SecondCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ProductsActivity.class);
        intent.putExtra("title",category.getName());
        intent.putExtra("id",category.getId());

        intent.putExtra("recommend",category.isRecommend());
        intent.putExtra("banner",category.isBanner());
        intent.putExtra("seq",category.getSeq());

        // Uses the context the adapter stored when it created its view holders.
        adapter.context.startActivity(intent);
    }
}
