/*
 * Copies fetched group details into the chat screen's group: the name and avatar URL come from the
 * group attributes under "name" and "url", along with members, owner and timestamp, and the title
 * shows the new name.
 */
package com.ixdelin.mobile.module.im.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Group;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;

class GroupInfoHandler extends SimpleDataHandler<Group> {

    final ChatActivity activity;

    GroupInfoHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Group object) {
        handleGroupInfo(object);
    }

    public void handleGroupInfo(Group group) {

        ToastUtils.debug("getGroupInfo onSuccess : " + group);
        activity.group.setTitle(group.getAttributes().optString("name"));
        activity.title.setText(activity.group.getTitle());
        activity.group.setMembers((ArrayList<String>) group.getMembers());
        activity.group.setOwner(group.getOwner());
        activity.group.setTs(group.getTs());
        activity.group.setAvatar(group.getAttributes().optString("url"));
        // Members are fetched last, once every group field above is set.
        activity.fetchGroupMembers();
    }
}
