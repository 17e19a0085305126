/*
 * Receives the recent message history for the chat, converts each entry to a Message and replaces
 * the activity's message list, then updates the noMore flag, the empty view and the
 * pull-to-refresh state. Both callbacks do nothing once the activity is finishing. Both remove the
 * pending showRefreshTask so a delayed refresh indicator does not appear after loading has ended.
 */
package com.ixdelin.mobile.module.support.activities;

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
    public void onError(ParrotException e) {
        // On failure the current messages stay; the empty view shows only when there are no
        // messages and no online member is known.
        if (!activity.isFinishing()) {
            ToastUtils.log("onRecentMessage() fail ");
            e.printStackTrace();
            activity.handler.removeCallbacks(activity.showRefreshTask);
            activity.refreshLayout.setRefreshing(false);
            if (activity.messages.isEmpty()) {
                if (activity.member != null && activity.member.isOnline()) {
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(List<MessageHistory> messageHistoryList) {
        ToastUtils.log("onRecentMessage() success");
        if (!activity.isFinishing()) {
            // Fewer entries than page times 10 marks the history as exhausted, e.g. page 2
            // returning 15 entries is below 20 and sets noMore.
            if (messageHistoryList.size() < activity.page * 10) {
                activity.noMore = true;
            } else {
                activity.noMore = false;
            }

            List<Message> messageList = new ArrayList<>();
            for (MessageHistory messageHistory : messageHistoryList) {
                messageList.add(messageHistory.toMessage());
            }

            activity.replaceMessages(messageList);
            // An empty list shows the empty view only while the member is unknown or offline; an
            // online member keeps it hidden.
            if (activity.messages.isEmpty()) {
                if (activity.member != null && activity.member.isOnline()) {
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }
            activity.handler.removeCallbacks(activity.showRefreshTask);
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
