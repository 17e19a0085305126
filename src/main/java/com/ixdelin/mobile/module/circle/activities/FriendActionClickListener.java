/*
 * Handles taps on the delete-friend action of UserDetailActivity by showing a confirmation alert.
 * Confirming goes to DeleteRelationConfirmListener, which sends the delete; cancelling goes to
 * DialogCancelListener, which only dismisses. Both receive this listener so they can reach the
 * activity.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;

class FriendActionClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    FriendActionClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(CircleStringResources.user_info_dialog_content)
                .setPositiveButton(CircleStringResources.group_info_dialog_ok,
                        new DeleteRelationConfirmListener(this))
                .setNegativeButton(CircleStringResources.group_info_dialog_cancel,
                        new DialogCancelListener(this))
                .create()
                .show();
    }
}
