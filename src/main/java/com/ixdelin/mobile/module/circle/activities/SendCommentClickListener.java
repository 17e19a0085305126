/*
 * Sends the comment box text as a new comment on the displayed circle. The comment is addressed to
 * activity.user, which CommentItemClickListener or CreateCommentHandler has set.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.text.TextUtils;
import android.view.View;

import com.dalvomex.social.MLHermes;

class SendCommentClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;

    SendCommentClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Text that is empty after trimming sends nothing. Otherwise the untrimmed text is sent as
        // typed.
        if (!TextUtils.isEmpty(activity.commentEdit.getText().toString().trim()))
            MLHermes.getCommentManager().createComment(activity.currentUserId, activity.circle.getObjectId(), activity.commentEdit.getText().toString(), activity.isFriendCircle, activity.user.getId(), activity.circle.getUser().getId(), new CreateCommentHandler(this));
    }
}
