/*
 * On a success callback from the chat SDK, sets ChatActivity's title to the chat partner's
 * nickname followed by the offline suffix string.
 */
package com.ixdelin.mobile.module.support.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.support.StringResourceIds;

class MemberOfflineHandler extends SimpleDataHandler {
    final ChatActivity activity;

    MemberOfflineHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void updateOfflineTitle(String onlineDate) {
        // Before the member is known, the support screen's title takes the place of the nickname,
        // so the title still ends with the offline suffix.
        if (activity.member != null) {
            activity.titleView.setText(activity.member.getNickName() + activity.context.getString(StringResourceIds.msupport_activity_chat_offline));
        } else {
            activity.titleView.setText(activity.context.getString(StringResourceIds.fragment_support_title) + activity.context.getString(StringResourceIds.msupport_activity_chat_offline));
        }
    }

    @Override
    public void onSuccess(Object result) {
        updateOfflineTitle((String) result);
    }
}
