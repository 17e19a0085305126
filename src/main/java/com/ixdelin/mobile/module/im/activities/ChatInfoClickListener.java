/*
 * Opens the details screen for the current chat: group chats go to GroupInfoActivity with the
 * group id, and one-to-one chats go to ChatInfoActivity with the member id.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.view.View;

/**
 * 打开会话详情页面点击事件
 */
class ChatInfoClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ChatInfoClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isGrouped) {
            Intent intent = new Intent(activity, GroupInfoActivity.class);
            intent.putExtra("group_id", activity.group.getId());
            // Request codes 11 and 22 let the chat screen tell the two results apart when they
            // come back.
            activity.startActivityForResult(intent, 11);
        } else {
            Intent intent = new Intent(activity, ChatInfoActivity.class);
            intent.putExtra("member_id", activity.member.getId());
            activity.startActivityForResult(intent, 22);
        }
    }
}
