/*
 * Runs when the leave dialog is confirmed. It dismisses the dialog, then deletes the group through
 * MLParrot if userId is the owner, or otherwise asks ImRepository to remove userId from the group.
 * GroupDeleteHandler and GroupExitCallback handle the two replies.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.DialogInterface;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.im.api.ImRepository;

class GroupLeaveConfirmListener implements DialogInterface.OnClickListener {

    final GroupInfoLeaveClickListener parent;
    final String userId;

    GroupLeaveConfirmListener(GroupInfoLeaveClickListener parent, String userId) {
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (parent.activity.group.getOwner() != null && parent.activity.group.getOwner().equals(userId)) {
            MLParrot.getInstance().deleteGroup(parent.activity.groupId, new GroupDeleteHandler(this));
        } else {
            ImRepository.getInstance().exitGroup(userId, parent.activity.groupId, new GroupExitCallback(this));
        }
    }
}
