/*
 * Opens UserInfoActivity for the sender of a message when their avatar is tapped.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.im.activities.UserInfoActivity;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.models.Message;

class AvatarClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final Message message;

    AvatarClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The Member is built only from the sender fields carried on the message (avatar, speaker
        // id, nickname, remark name, signature) and is handed over as the "member" extra.
        Member member = new Member();
        member.setIcon(message.getAvatar());
        member.setId(message.getSpeakId());
        member.setNickName(message.getName());
        member.setRemarkName(message.getRemarkName());
        member.setSignature(message.getSignature());
        Intent intent = new Intent(adapter.context, UserInfoActivity.class);
        intent.putExtra("member", member);
        adapter.context.startActivity(intent);
    }
}
