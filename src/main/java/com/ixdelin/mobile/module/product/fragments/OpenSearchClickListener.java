/*
 * Click handler that opens the search activity, building an explicit intent from the fragment's
 * context and starting it through the fragment itself.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.product.activities.SearchActivity;

class OpenSearchClickListener implements View.OnClickListener {
    final TypeModuleFragment fragment;

    OpenSearchClickListener(TypeModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, SearchActivity.class));
    }
}
