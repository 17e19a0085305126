/*
 * Handles each incoming IM message. Room messages are dropped; otherwise it sets the recent flag
 * and badge for the sender kind, shows the shared unread view and notifies the message listener.
 * It then starts an asynchronous member lookup of the sender. NicknameCallback finishes that
 * lookup by posting the system notification, so the notification always comes after the in-app
 * badge updates.
 */
package com.ixdelin.mobile.module.common;

import android.view.View;

import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MessageHandler extends SimpleDataHandler<Message> {
    final CommonApplication app;

    MessageHandler(CommonApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess(Message message) {
        onMessageReceived(message);
    }

    public void onMessageReceived(final Message message) {
        ToastUtils.log("onMessageListener onSuccess message : " + message);
        // Room messages cause no badge, no listener call and no notification.
        if (message.getFrom().fromRoom())
            return;
        // Friends and groups share one flag and badge; strangers have their own. Both show the
        // same unread view.
        if (message.getFrom().fromFriend() || message.getFrom().fromGroup()) {
            ImMessageTimestamps.setImRecentFlag(app.getApplicationContext(), true);
            if (app.friendBadgeListener != null)
                app.friendBadgeListener.onBadgeChanged(true);
            if (app.getUnreadView() != null) {
                app.unreadView.setVisibility(View.VISIBLE);
            }
        } else if (message.getFrom().fromStranger()) {
            ImMessageTimestamps.setSupportRecentFlag(app.getApplicationContext(), true);
            if (app.strangerBadgeListener != null) {
                app.strangerBadgeListener.onBadgeChanged(true);
            }
            if (app.getUnreadView() != null) {
                app.unreadView.setVisibility(View.VISIBLE);
            }
        }
        // Called for every non-room message, including senders that are neither friend, group nor
        // stranger.
        if (app.messageListener != null)
            app.messageListener.onNewMessage();

        AccountManager accountManager = AccountManager.getInstance();
        String accountId = accountManager.getAccountId(app.getApplicationContext());
        // Filter object {"id": senderId}; if put fails, an empty object {} is sent instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", message.getFrom().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonApiManager.getInstance().queryMember(
                accountId, jsonObject.toString(), 0, 1, new NicknameCallback(this, message));
    }
}
