/*
 * Opens ProductDetailActivity for a tapped search result, passing the product's id as the "id"
 * extra.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ProductDetailActivity.class);
        // position is used as a direct index into activity.products, so the adapter rows must
        // match that list one to one.
        intent.putExtra("id", this.activity.products.get(position).getId());
        this.activity.startActivity(intent);
    }
}
