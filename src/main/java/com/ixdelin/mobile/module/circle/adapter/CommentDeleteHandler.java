/*
 * Completes a comment deletion. On success it drops the comment from the circle's list and
 * refreshes the adapter; on error it shows a failure toast.
 */
package com.ixdelin.mobile.module.circle.adapter;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class CommentDeleteHandler extends DataHandler<Void> {
    final CommentDeleteDialogListener dialogListener;
    /**
     * Captured in the constructor, which runs before the delete request is issued.
     */
    private final Object comment;

    CommentDeleteHandler(CommentDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        this.comment = dialogListener.commentItemListener.circle.getComments().get(dialogListener.position);
    }

    @Override
    public void onSuccess(Void response) {
        // Removes the comment captured when the delete was requested, so later index shifts do not matter.
        dialogListener.commentItemListener.circle.getComments().remove(comment);
        // notifyDataSetChanged here also resets the adapter's age reference time before the rows
        // are rebound.
        dialogListener.commentItemListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(HermsException ex) {
        ToastUtils.showToast(dialogListener.commentItemListener.adapter.context, CircleStringResources.activity_circle_delete_failed);
    }
}
