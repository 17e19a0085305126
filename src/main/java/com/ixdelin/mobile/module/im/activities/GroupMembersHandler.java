/*
 * Receives a group from the IM client and stores its member ids as
 * AddGroupChatActivity.initialMemberIds. ContactAdapter and ContactCheckedListener keep those
 * members checked. An error leaves initialMemberIds unchanged.
 */
package com.ixdelin.mobile.module.im.activities;

import com.dalvomex.im.DataHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Group;

class GroupMembersHandler extends DataHandler {

    final AddGroupChatActivity activity;

    GroupMembersHandler(AddGroupChatActivity activity) {this.activity = activity;}

    public void handleGroup(Group group) {
        activity.initialMemberIds = group.getMembers();
    }

    @Override
    public void onError(ParrotException e) {
    }

    @Override
    public void onSuccess(Object group) {
        handleGroup((Group)group);
    }
}
