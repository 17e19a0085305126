/*
 * Passes each message that the chat SDK reports to ChatActivity, appending it only when it belongs
 * to the conversation the activity shows, which is the one named by its chatId.
 */
package com.ixdelin.mobile.module.support.activities;

import android.text.TextUtils;

import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class IncomingMessageHandler extends SimpleDataHandler {
    final ChatActivity activity;

    IncomingMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void handleNewMessage(Message message) {
        ToastUtils.log("onNewMessage() success " + message);
        // A non-empty group id decides the match alone: with gid "g1" and chatId "2002", a message
        // sent by user 2002 is still not appended.
        if (!TextUtils.isEmpty(message.getFrom().getGid())) {
            if (message.getFrom().getGid().equals(activity.chatId)) {
                activity.appendMessage(message);
            }
        } else {
            if (message.getFrom().getId().equals(activity.chatId)) {
                activity.appendMessage(message);
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleNewMessage((Message) result);
    }
}
