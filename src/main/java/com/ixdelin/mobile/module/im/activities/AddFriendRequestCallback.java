/*
 * Handles the server reply after a request in the new-friend list is acted on. Success updates
 * that row and lowers the stored count of new requests; failure shows a toast.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Relation;
import com.ixdelin.mobile.module.im.helper.ImPreferences;

import okhttp3.ResponseBody;

class AddFriendRequestCallback implements ApiCallback<ResponseBody> {

    final NewFriendActivity activity;
    final Relation relation;
    final int position;

    AddFriendRequestCallback(NewFriendActivity activity, Relation relation, int position) {
        this.activity = activity;
        this.relation = relation;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // The relation is changed in place and only the row at the captured position is redrawn,
        // so that position must still point at this relation in requestAdapter.
        relation.setState(9);
        activity.requestAdapter.notifyItemChanged(position);
        // The count is decremented but never goes below zero: 3 becomes 2, while 0 or a negative
        // value is written back as 0.
        if (ImPreferences.getNewRequestCount(activity.context) > 0) {
            ImPreferences.setNewRequestCount(activity.context, ImPreferences.getNewRequestCount(activity.context) - 1);
        } else {
            ImPreferences.setNewRequestCount(activity.context, 0);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(activity.context, R.string.mim_toast_add_friend_fail);
    }
}
