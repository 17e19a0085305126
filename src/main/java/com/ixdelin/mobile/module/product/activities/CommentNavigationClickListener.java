/*
 * Back button listener for CommentActivity that finishes the activity when clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class CommentNavigationClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentNavigationClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
