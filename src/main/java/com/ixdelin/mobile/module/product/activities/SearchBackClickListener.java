/*
 * Back button listener for SearchActivity that finishes the activity on click.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
