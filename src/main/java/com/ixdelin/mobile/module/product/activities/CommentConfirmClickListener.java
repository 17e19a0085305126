/*
 * Submits the comments gathered by CommentActivity's adapter through
 * ProductApiManager.postComment, with CommentSubmitCallback handling the reply.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.Comment;

import java.util.List;

class CommentConfirmClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentConfirmClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<Comment> comments = this.activity.adapter.buildComments();
        // A null list from getComments shows the comment-failed toast and sends nothing.
        if (comments == null) {
            ToastUtils.show(this.activity, R.string.activity_comment_failed);
            return;
        }
        // The button is disabled and blanked and the progress bar is shown before posting, so
        // repeated taps cannot send the comments twice while the request runs.
        this.activity.confirmButton.setEnabled(false);
        this.activity.confirmButton.setText("");
        this.activity.progressBar.setVisibility(View.VISIBLE);
        ProductApiManager.getInstance().postComment(comments, new CommentSubmitCallback(this));
    }
}
