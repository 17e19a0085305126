/*
 * Receives the friend list from the IM client for AddGroupChatActivity, turns it into an array of
 * friend ids and asks ImRepository for those members' profiles for the signed-in account. The
 * profiles arrive in MemberListCallback, which fills the contact list and hides the progress bar.
 * On error this handler shows a toast and hides the progress bar itself.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Friend;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ImRepository;

import java.util.ArrayList;
import java.util.List;

class AddGroupFriendListHandler extends DataListHandler<Friend> {

    final AddGroupChatActivity activity;

    AddGroupFriendListHandler(AddGroupChatActivity activity) { this.activity = activity;}

    @Override
    public void onSuccess(List<Friend> memberIds) {
        List<String> ids = new ArrayList<>();
        for (Friend member : memberIds) {
            ids.add(member.getId());
        }
        // An empty friend list gives a zero-length array, so the query is still sent, with limit
        // 0.
        String[] array = ids.toArray(new String[ids.size()]);
        final String queryUserId = AccountManager.getInstance().getAccountId(activity.context);
        // Every friend is asked for in one page: offset 0, limit equal to the friend count.
        ImRepository.getInstance().queryMembersByIds(queryUserId, array, 0, array.length, new MemberListCallback(this));
    }

    @Override
    public void onError(ParrotException e) {
        ToastUtils.showToast(activity.context, R.string.mim_toast_list_friend_fail);
        activity.progressBar.setVisibility(View.GONE);
    }
}
