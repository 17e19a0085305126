/*
 * Deletes one comment of a circle when the dialog's only entry, delete, is chosen, sending that
 * comment's objectId to the comment manager.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.DialogInterface;

import com.dalvomex.social.MLHermes;

class CommentDeleteDialogListener implements DialogInterface.OnClickListener {
    final CommentItemClickListener commentItemListener;
    final int position;

    CommentDeleteDialogListener(CommentItemClickListener commentItemListener, int position) {
        this.commentItemListener = commentItemListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not read, since the dialog has one entry. The handler is built before the
        // request is sent, so it captures the comment at this position first.
        MLHermes.getCommentManager().deleteComment(commentItemListener.circle.getComments().get(position).getObjectId(), new CommentDeleteHandler(this));
    }
}
