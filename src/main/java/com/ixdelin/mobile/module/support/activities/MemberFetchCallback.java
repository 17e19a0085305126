/*
 * Handles the member lookup by storing the first returned member on the activity and setting the
 * title to its nickname followed by an online or offline label. A null or empty result list shows
 * the generic support title instead, and errors are only logged.
 */
package com.ixdelin.mobile.module.support.activities;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.support.StringResourceIds;
import com.ixdelin.mobile.module.support.api.ResultListener;
import com.ixdelin.mobile.module.support.models.Member;

class MemberFetchCallback implements ResultListener<MaxResponse<Member>> {
    final ChatActivity activity;

    MemberFetchCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Member> response) {
        ToastUtils.log("fetchMemberData onSuccess : " + response);
        // Only the first result is used; any further members in the list are ignored.
        if (response.getResults() != null && response.getResults().size() > 0) {
            activity.member = response.getResults().get(0);
            if (activity.member.isOnline()) {
                activity.titleView.setText(activity.member.getNickName() + activity.context.getString(StringResourceIds.msupport_online));
            } else {
                activity.titleView.setText(activity.member.getNickName() + activity.context.getString(StringResourceIds.msupport_activity_chat_offline));
            }
        } else {
            // activity.member is not cleared here, so a member stored by an earlier fetch still
            // drives checks such as the empty-view logic.
            activity.titleView.setText(StringResourceIds.fragment_support_title);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.log("fetchMemberData throwable : " + throwable);
    }
}
