/*
 * Handles the outcome of sending a comment on a circle. On success it builds the comment locally
 * from the id the server returned and from the values captured when the handler was made, appends
 * it to the circle's comment list and asks the fragment to refresh. On failure it only shows a
 * toast.
 */
package com.ixdelin.mobile.module.circle.fragments;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Adds the comment the server accepted to its circle, so the row shows it without a reload.
 */
class CommentSentHandler extends DataHandler<String> {
    final BaseCircleFragment fragment;
    final Circle circle;
    final User toUser;
    final String content;

    CommentSentHandler(BaseCircleFragment fragment, Circle circle, User toUser, String content) {
        this.fragment = fragment;
        this.circle = circle;
        this.toUser = toUser;
        this.content = content;
    }

    @Override
    public void onSuccess(String commentId) {
        // The author is the signed-in user, built from the fragment's userId and the nickname
        // stored for the account, because the server's reply carries only the new comment's id.
        User me = new User();
        me.setId(fragment.userId);
        me.setNickname(AccountManager.getInstance().getNickName(fragment.context));
        Comment comment = new Comment();
        comment.setObjectId(commentId);
        comment.setShuoId(circle.getObjectId());
        comment.setUser(me);
        comment.setToUser(toUser);
        // The host is the author of the circle itself, so the comment records whose post it sits
        // under.
        comment.setHostUser(circle.getUser());
        comment.setContent(content);
        circle.getComments().add(comment);
        fragment.refresh();
    }

    @Override
    public void onError(HermsException e) {
        // The circle's comment list is left untouched, so nothing is added to the row when sending
        // fails.
        ToastUtils.showToast(fragment.context, CircleStringResources.activity_circle_add_comment_failed);
    }
}
