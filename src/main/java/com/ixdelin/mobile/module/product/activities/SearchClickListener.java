/*
 * Click listener on the products screen that opens SearchActivity, building the intent from the
 * activity's context field and starting it from the activity itself.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final ProductsActivity activity;

    SearchClickListener(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.context, SearchActivity.class));
    }
}
