/*
 * Fills the friend list of the parent's activity once the contact request returns. Both outcomes
 * hide the progress bar. An empty result or a failure hides the side bar and removes the list
 * adapter. A non-empty result replaces the shared members list and shows it through a new
 * ContactListAdapter.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.adapter.ContactListAdapter;
import com.ixdelin.mobile.module.im.models.Member;

class ContractListCallback implements com.ixdelin.mobile.module.im.api.ApiCallback<MaxResponse<Member>> {

    final FriendListHandler parent;

    ContractListCallback(FriendListHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(MaxResponse<Member> response) {
        parent.activity.progressBar.setVisibility(View.GONE);
        if (response.getResults().size() == 0) {
            parent.activity.sideBar.setVisibility(View.GONE);
            // A null adapter clears any contacts shown by an earlier load.
            parent.activity.friendListView.setAdapter(null);
        } else {
            parent.activity.sideBar.setVisibility(View.VISIBLE);
            // Clearing before addAll makes repeated loads replace the list rather than append
            // duplicates; a fresh adapter is built each time over the same members list.
            parent.activity.members.clear();
            parent.activity.members.addAll(response.getResults());
            ContactListAdapter adapter = new ContactListAdapter(parent.activity.context, parent.activity.members);
            parent.activity.friendListView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(parent.activity.context, parent.activity.getString(R.string.activity_contract_list_request_error));
        parent.activity.progressBar.setVisibility(View.GONE);
        parent.activity.sideBar.setVisibility(View.GONE);
        parent.activity.friendListView.setAdapter(null);
    }
}
