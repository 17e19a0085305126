/*
 * Handles the reply to removing a friend, requested by DeleteRelationListener. Success closes
 * UserInfoActivity without a message. Failure shows an error toast and keeps the screen open.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;

import okhttp3.ResponseBody;

class DeleteRelationCallback implements ApiCallback<ResponseBody> {

    final DeleteRelationListener handler;

    DeleteRelationCallback(DeleteRelationListener handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        handler.activity.finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showToast(handler.activity.context, handler.activity.getString(R.string.activity_userinfo_delete_relation_fail));
    }
}
