/*
 * Handles a page of message history for the chat screen. On success it records whether more
 * history exists, converts each entry to a Message and loads them. Both outcomes cancel the
 * pending load timeout, stop the refresh spinner, and show the empty view only when the screen has
 * no messages.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Message;
import com.dalvomex.im.entity.MessageHistory;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class RecentMessageHandler extends DataListHandler<MessageHistory> {

    final ChatActivity activity;

    RecentMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MessageHistory> object) {

        ToastUtils.debug("onRecentMessage() success");
        // Results that arrive after the screen has begun finishing are dropped, so no views are
        // touched.
        if (!activity.isFinishing()) {
            // Fewer entries than page times 10 means history has run out: on page 2, 15 entries
            // fall short of 20 and set noMoreMessages.
            if (object.size() < activity.page * 10) {
                activity.noMoreMessages = true;
            } else {
                activity.noMoreMessages = false;
            }
            List<Message> messages = new ArrayList<>();
            for (MessageHistory messageHistory : object) {
                messages.add(messageHistory.toMessage());
            }
            activity.loadMessages(messages);
            // The check reads the activity's messages after loading rather than the returned page,
            // so an empty page on top of older messages keeps the empty view hidden.
            if (activity.messages.isEmpty()) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }

            activity.handler.removeCallbacks(activity.loadTimeoutTask);

            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(ParrotException ex) {

        if (!activity.isFinishing()) {
            ToastUtils.debug("onRecentMessage() fail ");
            ex.printStackTrace();
            activity.handler.removeCallbacks(activity.loadTimeoutTask);

            activity.refreshLayout.setRefreshing(false);

            if (activity.messages.isEmpty()) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
