/*
 * Adds an incoming message to the chat screen only when it belongs to the open conversation.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.TextUtils;

import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class NewMessageHandler extends SimpleDataHandler<Message> {

    final ChatActivity activity;

    NewMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Message object) {
        handleNewMessage(object);
    }

    public void handleNewMessage(Message message) {

        ToastUtils.debug("onNewMessage() success " + message);
        // A non-empty group id marks a group message and is matched against groupId; otherwise the
        // sender id is matched against that same field, which therefore holds the peer id in
        // one-to-one chats.
        if (!TextUtils.isEmpty(message.getFrom().getGid())) {
            if (message.getFrom().getGid().equals(activity.groupId)) {
                activity.addMessage(message);
            }
        } else {
            if (message.getFrom().getId().equals(activity.groupId)) {
                activity.addMessage(message);
            }
        }
    }
}
