/*
 * Receives member profiles for a searched group, requested by SearchedGroupInfoHandler. It appends
 * them to SearchedGroupActivity's member list and refreshes the member adapter. If the current
 * account is among the members, the apply button is disabled and given a "no need" label. A
 * failure is only logged.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Member;

class MemberFetchCallback implements ApiCallback<MaxResponse<Member>> {

    final SearchedGroupInfoHandler handler;

    final String currentUserId;

    MemberFetchCallback(SearchedGroupInfoHandler handler, String currentUserId) {
        this.handler = handler;
        this.currentUserId = currentUserId;
    }

    @Override
    public void onSuccess(MaxResponse<Member> maxResponse) {
        ToastUtils.log("fetchUserData onSuccess : " + maxResponse);
        if (maxResponse.getResults() != null && maxResponse.getResults().size() > 0) {
            handler.activity.members.addAll(maxResponse.getResults());
        }
        // The check covers the whole list, including members added earlier, so even an empty or
        // null result re-checks what is already there.
        for (Member member : handler.activity.members) {
            if (member.getId().equals(currentUserId)) {
                handler.activity.applyButton.setEnabled(false);
                handler.activity.applyButton.setText(R.string.mim_activity_searched_group_apply_no_need);
            }
        }
        handler.activity.memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.log("fetchUserData onFail : " + throwable);
    }
}
