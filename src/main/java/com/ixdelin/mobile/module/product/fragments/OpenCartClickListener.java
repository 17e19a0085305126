/*
 * Click handler that opens the cart activity, building an explicit intent from the fragment's
 * context and starting it through the fragment.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.CartActivity;

class OpenCartClickListener implements View.OnClickListener {
    final TypeModuleFragment fragment;

    OpenCartClickListener(TypeModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, CartActivity.class));
    }
}
