/*
 * After the open-session request succeeds, builds a text message "open-dialog" addressed to the
 * activity's chat id and sends it as a system message through the activity's parrot client, with
 * SystemMessageHandler as the completion handler. A failed request is only logged, and nothing is
 * sent.
 */
package com.ixdelin.mobile.module.support.activities;

import com.dalvomex.im.entity.Message;
import com.dalvomex.im.entity.MessageBuilder;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.support.api.ResultListener;

import okhttp3.ResponseBody;

class OpenSessionCallback implements ResultListener<ResponseBody> {
    final ChatActivity activity;

    OpenSessionCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.log("openSession fail : " + throwable.getMessage());
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        ToastUtils.log("openSession success ");
        Message message = MessageBuilder.newBuilder()
                .to(activity.chatId, false)
                .text("open-dialog");
        activity.parrot.sendSystemMessage(activity.chatId, message, new SystemMessageHandler(this));
    }
}
