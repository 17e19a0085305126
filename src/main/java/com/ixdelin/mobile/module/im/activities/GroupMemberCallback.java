/*
 * Receives group member details for the chat screen. A non-empty result is added to the member
 * list, after which history is loaded and message listeners are registered. An empty result does
 * none of these, and a failure only registers the listeners.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Member;

class GroupMemberCallback implements ApiCallback<MaxResponse<Member>> {

    final ChatActivity activity;

    GroupMemberCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Member> object) {

        ToastUtils.debug("fetchGroupMemberData onSuccess : " + object);
        if(object.getResults()!= null && object.getResults().size() > 0){
            // addAll appends, so repeated calls keep the earlier entries.
            activity.members.addAll(object.getResults());
            activity.loadHistory();
            activity.registerMessageListeners();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.debug("fetchGroupMemberData throwable : " + throwable);
        activity.registerMessageListeners();
    }
}
