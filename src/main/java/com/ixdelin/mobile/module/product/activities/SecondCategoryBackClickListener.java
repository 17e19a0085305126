/*
 * Back button listener for SecondCategoryActivity that finishes the activity when clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class SecondCategoryBackClickListener implements View.OnClickListener {
    final SecondCategoryActivity activity;

    SecondCategoryBackClickListener(SecondCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
