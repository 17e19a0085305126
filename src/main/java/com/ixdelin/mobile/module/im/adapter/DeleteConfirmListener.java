/*
 * Runs once deletion of a conversation is confirmed: it asks MLParrot to hide the conversation's
 * messages and passes the outcome to HideMessagesHandler, which updates the list.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.DialogInterface;

import com.dalvomex.im.MLParrot;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final CommuLongClickListener parent;

    DeleteConfirmListener(CommuLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        HideMessagesHandler handler = new HideMessagesHandler(this);

        // The two calls take their ids in different orders: group id then user id for groups, and
        // user id then friend id for single chats. Both also pass the conversation's date.
        if (parent.commu.isGroup()) {

            MLParrot.getInstance().hiddenGroupMessages(parent.commu.getId(),
                    parent.adapter.currentUserId, parent.commu.getDate(), handler);

        } else {

            MLParrot.getInstance().hiddenFriendMessages(parent.adapter.currentUserId,
                    parent.commu.getId(), parent.commu.getDate(), handler);
        }
    }
}
