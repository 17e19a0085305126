/*
 * Result listener for the delete-relation request, reaching UserDetailActivity through the confirm
 * listener and its FriendActionClickListener parent. On success the detail screen finishes; on
 * error a failure toast appears and the screen stays open.
 */
package com.ixdelin.mobile.module.circle.activities;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class DeleteRelationCallback implements ResultListener<ResponseBody> {
    final DeleteRelationConfirmListener parent;

    DeleteRelationCallback(DeleteRelationConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(parent.parent.activity, parent.parent.activity.getString(CircleStringResources.activity_userinfo_delete_relation_fail));
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        parent.parent.activity.finish();
    }
}
