/*
 * Opens the screen for adding people to a group chat when the add tile of GroupMemberAdapter is
 * tapped, reading the context, group id and member list straight from that adapter's fields.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.im.activities.AddGroupChatActivity;
import com.ixdelin.mobile.module.im.activities.ChatInfoActivity;

class AddMemberClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;

    AddMemberClickListener(GroupMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddGroupChatActivity.class);

        intent.putExtra("group_id", adapter.groupId);
        // On a chat info screen with exactly one listed member, that member's id is sent as well;
        // with zero or several members, only the group id is sent.
        if (adapter.context instanceof ChatInfoActivity && adapter.members.size() == 1) {
            intent.putExtra("member_id", adapter.members.get(0).getId());
        }

        adapter.context.startActivity(intent);
    }
}
