/*
 * Adds a message sent from this account to the chat screen as soon as the IM library reports it,
 * with no check of which conversation it belongs to.
 */
package com.ixdelin.mobile.module.im.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SelfMessageHandler extends SimpleDataHandler<Message> {

    final ChatActivity activity;

    SelfMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Message object) {
        handleSelfMessage(object);
    }

    public void handleSelfMessage(Message message) {

        ToastUtils.debug("onSelfMessage() success " + message);
        activity.addMessage(message);
    }
}
