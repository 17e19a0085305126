package com.ixdelin.mobile.module.circle.adapter;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Handles the server reply to deleting a comment.
 */
class CommentDeleteHandler extends DataHandler<Void> {
    final CommentDeleteDialogListener dialogListener;

    CommentDeleteHandler(CommentDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess(Void response) {
        // Removes the comment by index, so the list must not have changed since the dialog opened.
        dialogListener.commentItemListener.circle.getComments().remove(dialogListener.position);
        // Rebinding rebuilds the comment list, and notifyDataSetChanged also refreshes the time
        // reference.
        dialogListener.commentItemListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(HermsException ex) {
        ToastUtils.showToast(dialogListener.commentItemListener.adapter.context, CircleStringResources.activity_circle_delete_failed);
    }
}
