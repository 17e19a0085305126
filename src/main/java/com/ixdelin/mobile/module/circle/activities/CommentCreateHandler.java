/*
 * Receives the result of a comment request sent from the reply dialog of MyMessageActivity,
 * reaching the activity and the input box through its parent dialog listener. Either outcome hides
 * the progress view and clears the input.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class CommentCreateHandler extends DataHandler {
    final CommentDialogClickListener parent;

    CommentCreateHandler(CommentDialogClickListener parent) {
        this.parent = parent;
    }

    public void onCommentSent(String commentId) {
        parent.activity.progressView.setVisibility(View.GONE);
        parent.input.setText("");
    }

    @Override
    public void onError(HermsException e) {
        // On failure a toast appears before the same cleanup that success performs.
        ToastUtils.show(parent.activity, CircleStringResources.activity_circle_add_comment_failed);
        parent.activity.progressView.setVisibility(View.GONE);
        parent.input.setText("");
    }

    @Override
    public void onSuccess(Object o) {
        // The payload is cast to String as the new comment id.
        onCommentSent((String) o);
    }
}
