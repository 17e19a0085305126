/*
 * Completion handler for sending a chat message; the result is cast to Void and the success is
 * only logged, leaving the message list untouched.
 */
package com.ixdelin.mobile.module.support.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SendMessageHandler extends SimpleDataHandler {
    final ChatActivity activity;

    SendMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void onSendSuccess(Void aVoid) {
        ToastUtils.log("sendMessage() success");
    }

    @Override
    public void onSuccess(Object result) {
        onSendSuccess((Void) result);
    }
}
