/*
 * Positive-button handler of the reply dialog in MyMessageActivity: it shows the progress view and
 * sends the typed text as a comment, with CommentCreateHandler reporting back.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.dalvomex.social.MLHermes;

class CommentDialogClickListener implements DialogInterface.OnClickListener {
    final MyMessageActivity activity;
    final EditText input;

    CommentDialogClickListener(MyMessageActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressView.setVisibility(View.VISIBLE);
        // replyPosition must index a valid entry of comments; that entry supplies the shuo id, the
        // friend-circle flag, and the ids of its user and host user.
        MLHermes.getCommentManager().createComment(activity.currentUserId,
                activity.comments.get(activity.replyPosition).getShuoId(),
                input.getText().toString(),
                activity.comments.get(activity.replyPosition).isFriendCircle(),
                activity.comments.get(activity.replyPosition).getUser().getId(),
                activity.comments.get(activity.replyPosition).getHostUser().getId(),
                new CommentCreateHandler(this));
    }
}
