/*
 * Opens the cart screen when its view is clicked, building the intent from the fragment's context
 * and starting it through the fragment.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.CartActivity;

class CartClickListener implements View.OnClickListener {
    final ProductFragment fragment;
    CartClickListener(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, CartActivity.class);
        fragment.startActivity(intent);
    }
}
