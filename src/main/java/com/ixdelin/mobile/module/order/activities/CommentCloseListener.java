/*
 * Closes the comment screen when its view is clicked.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {

    final CommentActivity commentActivity;

    CommentCloseListener(CommentActivity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(View view) {
        commentActivity.finish();
    }
}
