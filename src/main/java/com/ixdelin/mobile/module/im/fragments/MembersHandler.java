/*
 * Merges the member profiles fetched for friend ids into the matching commus rows, setting icon,
 * display name, remark name and signature. Whether or not any results match, a successful response
 * then calls loadGroups. A failure stops the chain: it hides the progress bar and shows the empty
 * view only when commus is empty.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Commu;
import com.ixdelin.mobile.module.im.models.Member;

import java.util.ArrayList;

/** Fetch members */
class MembersHandler implements ApiCallback<MaxResponse<Member>> {
    final IMFragment fragment;

    MembersHandler(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MaxResponse<Member> maxResponse) {
        ToastUtils.show("fetchMembersData onSuccess : " + maxResponse);

        // A null or empty result skips the merge but still continues to loadGroups, so those
        // friend rows keep a null name and icon.
        if (maxResponse.getResults() != null && maxResponse.getResults().size() > 0) {
            // The cast fails with ClassCastException if getResults returns a List that is not an
            // ArrayList.
            ArrayList<Member> results = (ArrayList<Member>) maxResponse.getResults();
            for (int i = 0; i < results.size(); i++) {
                Member member = results.get(i);
                for (Commu c : fragment.commus) {
                    // Matching is by id equality, and break stops at the first matching row. A
                    // member whose id matches no row is ignored.
                    if (c.getId().equals(member.getId())) {
                        c.setIcon(member.getIcon());
                        // getNickName returns the remark name when it is non-empty, so the row's
                        // name already prefers the remark.
                        c.setName(member.getNickName());
                        c.setRemarkName(member.getRemarkName());
                        c.setSignature(member.getSignature());
                        break;
                    }
                }
            }
        }

        fragment.loadGroups();
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show("fetchMembersData throwable : " + t);
        fragment.progressBar.setVisibility(View.GONE);

        if (fragment.commus.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
