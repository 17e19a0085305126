/*
 * Shows ContactFragment's typed-search results. It replaces members, builds a new adapter over
 * them, and hides the progress bar on success and on failure.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.adapter.ContactListAdapter;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Member;

class PersonListCallback implements ApiCallback<MaxResponse<Member>> {

    final ContactFragment fragment;

    PersonListCallback(ContactFragment contactFragment) {
        this.fragment = contactFragment;
    }

    @Override
    public void onSuccess(MaxResponse<Member> response) {
        // No matches: the side bar is hidden, the list stays visible and a no-data toast appears.
        // With matches, the import button is hidden and the side bar is shown.
        if (response.getResults().size() == 0) {
            fragment.sideBar.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(fragment.context, ImResourceIds.activity_add_friend_no_data_toast);
        } else {
            fragment.importButton.setVisibility(View.GONE);
            fragment.sideBar.setVisibility(View.VISIBLE);
        }
        fragment.progressBar.setVisibility(View.GONE);
        fragment.members.clear();
        fragment.members.addAll(response.getResults());
        // A new adapter is set on every result, over the same members list.
        fragment.adapter = new ContactListAdapter(fragment.context, fragment.members);
        fragment.listView.setAdapter(fragment.adapter);
    }

    @Override
    public void onFailure(Throwable e) {
        // On failure members keeps its previous contents.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.sideBar.setVisibility(View.GONE);
    }

}
