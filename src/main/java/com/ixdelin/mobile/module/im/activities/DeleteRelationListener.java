/*
 * Dialog button listener for UserInfoActivity. It dismisses the dialog first, then asks
 * ImRepository to drop the relation between userId and friendId, with DeleteRelationCallback
 * handling the result.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.im.api.ImRepository;

class DeleteRelationListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    final String userId;

    final String friendId;

    DeleteRelationListener(UserInfoActivity activity, String userId, String friendId) {
        this.activity = activity;
        this.userId = userId;
        this.friendId = friendId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ImRepository.getInstance().deleteRelation(userId, friendId, new DeleteRelationCallback(this));
    }
}
