/*
 * Back button listener for ReviewActivity that routes the click through onBackPressed instead of
 * calling finish directly.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class ReviewBackClickListener implements View.OnClickListener {
    final ReviewActivity activity;

    ReviewBackClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
