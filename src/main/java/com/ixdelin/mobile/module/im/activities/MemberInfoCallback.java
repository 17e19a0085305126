/*
 * Fills in the chat partner for a one-to-one chat from the first fetched result and titles the
 * screen with their name.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Member;

class MemberInfoCallback implements ApiCallback<MaxResponse<Member>> {

    final ChatActivity activity;

    MemberInfoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Member> object) {

        ToastUtils.debug("fetchMemberData onSuccess : " + object);
        if(object.getResults() != null && object.getResults().size() > 0){
            activity.member = object.getResults().get(0);
            // The nickname is set first and is replaced by the remark name whenever that is not
            // null, so an empty remark name also replaces it.
            activity.title.setText(activity.member.getNickName());
            if (activity.member.getRemarkName() != null) {
                activity.title.setText(activity.member.getRemarkName());
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On failure the member and the title stay as they were.
        ToastUtils.debug("fetchMemberData throwable : " + throwable);
    }
}
