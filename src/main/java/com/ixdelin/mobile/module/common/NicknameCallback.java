/*
 * Turns the member lookup for a message's sender into a nickname and then shows the notification.
 * For strangers it uses a fixed server-message string instead of the response.
 */
package com.ixdelin.mobile.module.common;

import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class NicknameCallback implements ApiCallback<ResponseBody> {
    final MessageHandler handler;
    final Message message;

    NicknameCallback(MessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // Stays empty when parsing fails or no user is found, and the notification is still shown
        // with an empty name.
        String nickname = "";
        try {
            JSONObject response = new JSONObject(new String(responseBody.bytes()));

            if (message.getFrom() != null && message.getFrom().fromStranger()) {
                nickname = handler.app.getResources().getString(CommonResourceIds.server_message);
            } else {
                // Takes the first result's nickName; a missing results array throws inside the
                // try, leaving the nickname empty.
                JSONObject user = response.optJSONArray("results").optJSONObject(0);

                if (user != null) {
                    nickname = user.optString("nickName");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.app.showNotification(message, nickname);
    }

    /**
     * A failed lookup only logs, so no notification is shown for that message.
     */
    @Override
    public void onFailure(Throwable e) {
        ToastUtils.log("throwable : " + e.getMessage());
    }
}
