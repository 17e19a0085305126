/*
 * Applies a newly created comment to the detail screen without reloading it. It builds a local
 * Comment from the current user, the reply target in activity.user and the text still in
 * commentEdit. It then appends the comment to the circle and refreshes the adapter. Finally it
 * resets the input so the next comment replies to the circle's owner. A failure only shows a toast
 * and keeps the typed text.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class CreateCommentHandler extends DataHandler<String> {

    final SendCommentClickListener parent;

    CreateCommentHandler(SendCommentClickListener parent) {
        this.parent = parent;
    }

    /**
     * commentId is the new comment's server id. It is stored so the local copy matches the server object.
     */
    @Override
    public void onSuccess(String commentId) {
        User commentUser = new User();
        commentUser.setId(parent.activity.currentUserId);
        commentUser.setNickname(com.ixdelin.mobile.module.common.util.AccountManager.getInstance().getNickName(parent.activity));

        Comment comment = new Comment();
        comment.setObjectId(commentId);
        comment.setShuoId(parent.activity.circleId);
        comment.setUser(commentUser);
        comment.setToUser(parent.activity.user);
        comment.setHostUser(parent.activity.circle.getUser());
        // The content must be read here, before the field is cleared below; clearing first would
        // store an empty comment.
        comment.setContent(parent.activity.commentEdit.getText().toString());
        parent.activity.circle.getComments().add(comment);
        parent.activity.commentAdapter.notifyDataSetChanged();
        parent.activity.commentEdit.setText("");
        // The hint and activity.user are reset together, so the next comment goes to the circle's
        // owner, whose name userName shows.
        parent.activity.commentEdit.setHint(String.format(parent.activity.getString(CircleStringResources.activity_circle_detail_forward), parent.activity.userName.getText()));
        parent.activity.user = parent.activity.circle.getUser();
        InputMethodManager imm = (InputMethodManager) parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state rather than forcing it closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onError(HermsException e) {
        ToastUtils.showToast(parent.activity, CircleStringResources.activity_circle_add_comment_failed);
    }
}
