/*
 * Turns the friend list from the IM library into a member query: the friend ids are gathered into
 * an array and handed, with the current account, to ImRepository, whose ContractListCallback
 * receives this handler. On error the progress bar is hidden and the list is emptied.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.Friend;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.api.ImRepository;

import java.util.ArrayList;
import java.util.List;

class FriendListHandler extends DataListHandler<Friend> {

    final ContractListActivity activity;

    FriendListHandler(ContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Friend> object) {

        List<String> memberIdList = new ArrayList<>();
        for (Friend friend : object) {
            memberIdList.add(friend.getId());
        }
        // An empty friend list still sends a query, with an empty id array.
        String[] memberIds = memberIdList.toArray(new String[memberIdList.size()]);
        String account = AccountManager.getInstance().getAccountId(activity.context);
        ImRepository.getInstance().queryMembersByIds(account, memberIds, 0, Integer.MAX_VALUE, new ContractListCallback(this));
    }

    @Override
    public void onError(ParrotException ex) {

        activity.progressBar.setVisibility(View.GONE);
        activity.friendListView.setAdapter(null);
    }
}
