/*
 * Handles the comment screen's submit click. If the adapter has comments, it locks the button,
 * clears its text, shows the progress bar and posts them. A null list just shows the failure
 * toast. The commentActivity field is also what the chained callbacks use to reach the screen.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.api.OrderApiManager;
import com.ixdelin.mobile.module.product.models.Comment;

import java.util.List;

class CommentSubmitListener implements View.OnClickListener {

    final CommentActivity commentActivity;

    CommentSubmitListener(CommentActivity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(View v) {
        List<Comment> comments = commentActivity.adapter.buildComments();
        if (comments != null) {
            // Disabling the button first stops repeat submissions while the post is pending. The
            // callbacks re-enable it if something fails.
            commentActivity.confirmButton.setEnabled(false);
            commentActivity.confirmButton.setText("");
            commentActivity.progressBar.setVisibility(View.VISIBLE);
            OrderApiManager.getInstance().postComment(comments, new CommentSubmitCallback(this));
        } else {
            ToastUtils.showToast(commentActivity, com.ixdelin.mobile.module.order.OrderStringResources.activity_comment_failed);
        }
    }
}
