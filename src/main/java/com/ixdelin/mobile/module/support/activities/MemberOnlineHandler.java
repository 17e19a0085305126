/*
 * Like the offline handler, on a success callback from the chat SDK it sets ChatActivity's title
 * to the partner's nickname followed by the online suffix string.
 */
package com.ixdelin.mobile.module.support.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.support.StringResourceIds;

class MemberOnlineHandler extends SimpleDataHandler {
    final ChatActivity activity;

    MemberOnlineHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void updateOnlineTitle(String onlineDate) {
        // While no member has been loaded yet, the support screen's title is used in place of the
        // nickname.
        if (activity.member != null) {
            activity.titleView.setText(activity.member.getNickName() + activity.context.getString(StringResourceIds.msupport_online));
        } else {
            activity.titleView.setText(activity.context.getString(StringResourceIds.fragment_support_title) + activity.context.getString(StringResourceIds.msupport_online));
        }
    }

    @Override
    public void onSuccess(Object result) {
        updateOnlineTitle((String) result);
    }
}
