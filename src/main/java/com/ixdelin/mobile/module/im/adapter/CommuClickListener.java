/*
 * Opens the chat screen for a tapped conversation row, packing the conversation as either a Group
 * or a Member extra.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.im.activities.ChatActivity;
import com.ixdelin.mobile.module.im.models.Commu;
import com.ixdelin.mobile.module.im.models.Group;
import com.ixdelin.mobile.module.im.models.Member;

class CommuClickListener implements View.OnClickListener {
    final CommuAdapter adapter;
    final Commu commu;

    CommuClickListener(CommuAdapter adapter, Commu commu) {
        this.adapter = adapter;
        this.commu = commu;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, ChatActivity.class);

        // The chat screen gets exactly one of the "group" or "member" extras; a group carries its
        // member list, while a single chat carries the remark name and signature instead.
        if (commu.isGroup()) {
            Group group = new Group();
            group.setId(commu.getId());
            group.setAvatar(commu.getIcon());
            group.setTitle(commu.getName());
            group.setMembers(commu.getMembers());
            intent.putExtra("group", group);
        } else {
            Member member = new Member();
            member.setId(commu.getId());
            member.setIcon(commu.getIcon());
            member.setNickName(commu.getName());
            member.setRemarkName(commu.getRemarkName());
            member.setSignature(commu.getSignature());
            intent.putExtra("member", member);
        }

        // The activity is started from the adapter's context, with no result returned to this
        // list.
        adapter.context.startActivity(intent);
    }
}
