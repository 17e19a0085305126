/*
 * Positive-button handler of the delete-friend confirmation: it dismisses the dialog, then asks
 * CircleApiClient to delete the relation between the current user and the shown user, reporting to
 * DeleteRelationCallback.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.circle.api.CircleApiClient;

class DeleteRelationConfirmListener implements DialogInterface.OnClickListener {
    final FriendActionClickListener parent;

    DeleteRelationConfirmListener(FriendActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CircleApiClient.getInstance().deleteRelation(parent.activity.currentUserId,
                parent.activity.user.getId(), new DeleteRelationCallback(this));
    }
}
