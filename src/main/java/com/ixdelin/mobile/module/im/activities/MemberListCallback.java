/*
 * Receives the profiles of the user's friends for AddGroupChatActivity and hides the progress bar.
 * When the count is positive, it replaces allMembers with the results and shows them through a
 * ContactAdapter. On failure it shows a toast and hides the progress bar.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Member;

class MemberListCallback implements ApiCallback<MaxResponse<Member>> {

    final AddGroupFriendListHandler handler;

    MemberListCallback(AddGroupFriendListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(MaxResponse<Member> memberMaxResponse) {
        handler.activity.progressBar.setVisibility(View.GONE);
        if (memberMaxResponse.getCount() > 0) {
            handler.activity.allMembers.clear();
            // A new adapter is built and attached after each added member. Each build sorts
            // allMembers in place and sizes checkedStates to its current length, so the adapter
            // from the last pass covers every member.
            for (Member member : memberMaxResponse.getResults()) {
                handler.activity.allMembers.add(member);
                handler.activity.contactAdapter = new ContactAdapter(handler.activity, handler.activity, handler.activity.allMembers);
                handler.activity.listView.setAdapter(handler.activity.contactAdapter);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showToast(handler.activity.context, R.string.mim_toast_search_group_member_fail);
        handler.activity.progressBar.setVisibility(View.GONE);
    }
}
