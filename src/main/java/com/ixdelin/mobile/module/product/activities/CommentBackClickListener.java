/*
 * Back button listener for CommentActivity that finishes the activity when clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentBackClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
