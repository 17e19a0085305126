/*
 * Completion handler for a sent chat message; on success it only writes a debug message and
 * changes nothing on screen.
 */
package com.ixdelin.mobile.module.im.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SendMessageHandler extends SimpleDataHandler<Void> {

    final ChatActivity activity;

    SendMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void object) {
        handleSendSuccess(object);
    }

    public void handleSendSuccess(Void unused) {

        ToastUtils.debug("sendMessage() success");
    }
}
