package com.ixdelin.mobile.module.support.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Appends messages sent by this user without the chat id check that IncomingMessageHandler applies.
 */
class SelfMessageHandler extends SimpleDataHandler {
    final ChatActivity activity;

    SelfMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void handleSelfMessage(Message message) {
        ToastUtils.log("onSelfMessage() success " + message);
        activity.appendMessage(message);
    }

    @Override
    public void onSuccess(Object result) {
        handleSelfMessage((Message) result);
    }
}
