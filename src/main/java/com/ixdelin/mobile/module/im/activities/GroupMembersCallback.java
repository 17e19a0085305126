/*
 * Receives the member details for the group info screen. It appends them to the activity's members
 * list, resizes the member grid to fit, then redraws it. A failure only shows a toast and leaves
 * the grid unchanged.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.ViewGroup;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Member;

class GroupMembersCallback implements ApiCallback<MaxResponse<Member>> {

    final GroupInfoLoadHandler parent;

    GroupMembersCallback(GroupInfoLoadHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(MaxResponse<Member> response) {
        ToastUtils.show("fetchUserData onSuccess : " + response);
        if (response.getResults() != null && response.getResults().size() > 0) {
            // Results are appended to the existing members list; a null or empty result adds
            // nothing, but the grid is still sized.
            parent.activity.members.addAll(response.getResults());
        }
        // rows of four cells, 96dp per row
        int count = (parent.activity.members.size() + 1) / 4;
        // One cell more than the member count is counted, and a partial row rounds up: 6 members
        // give 7 cells, 7 / 4 is 1 with remainder 3, so 2 rows.
        int remainder = (parent.activity.members.size() + 1) % 4;
        if (remainder > 0) {
            count += 1;
        }
        ViewGroup.LayoutParams params = parent.activity.recyclerView.getLayoutParams();
        // Two rows give 192dp, which is converted to pixels for the current screen density before
        // being set as the height.
        params.height = DisplayUtils.dpToPx(parent.activity.context, 24 * 4 * count);
        parent.activity.memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show("fetchUserData onFail : " + e);
    }
}
