/*
 * Turns the messaging library's group list into the app's own Group models for the group chat
 * list. When at least one group arrives, it rebuilds the activity's groups list, sorts it with
 * GroupTimestampComparator and tells the adapter to redraw. An empty result or an error hides the
 * list and shows the empty layout instead.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Group;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GroupChatListLoadHandler extends DataListHandler<Group> {

    final GroupChatListActivity activity;

    GroupChatListLoadHandler(GroupChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ParrotException error) {
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(List<Group> result) {
        if (result.size() > 0) {
            // The list is cleared only when new groups arrive; on an empty result the old entries
            // stay in groups while the view is hidden.
            activity.groups.clear();
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            for (int i = 0; i < result.size(); i++) {
                Group group = result.get(i);
                ToastUtils.show(group.toString());
                com.ixdelin.mobile.module.im.models.Group groupModel = new com.ixdelin.mobile.module.im.models.Group();
                // A group without attributes keeps the model's default title and avatar, and
                // optString gives an empty string for a missing key.
                if (group.getAttributes() != null) {
                    groupModel.setTitle(group.getAttributes().optString("name"));
                    groupModel.setAvatar(group.getAttributes().optString("url"));
                }
                groupModel.setId(group.getId());
                // The members are copied into a new ArrayList, so changes to the model's list do
                // not reach the library group's member collection.
                groupModel.setMembers(new ArrayList<>(group.getMembers()));
                groupModel.setOwner(group.getOwner());
                groupModel.setTs(group.getTs());
                activity.groups.add(groupModel);
            }
            // The sort puts the largest ts first, so a group with ts 500 comes before one with ts
            // 200; the adapter is notified only after sorting.
            Collections.sort(activity.groups, new GroupTimestampComparator(this));
            activity.groupAdapter.notifyDataSetChanged();
        } else {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
