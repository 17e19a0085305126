/*
 * Opens the search screen when its view is clicked, building the intent from the fragment's
 * context and starting it through the fragment.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final ProductFragment fragment;
    SearchClickListener(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, SearchActivity.class);
        fragment.startActivity(intent);
    }
}
