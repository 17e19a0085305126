/*
 * Handles the server reply to a friend invitation sent by AddFriendInputListener. On success it
 * shows a confirmation toast and closes UserInfoActivity. On failure it only shows an error toast
 * and leaves the screen open.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;

import okhttp3.ResponseBody;

class AddFriendCallback implements ApiCallback<ResponseBody> {

    final AddFriendInputListener handler;

    AddFriendCallback(AddFriendInputListener handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        ToastUtils.showToast(handler.activity.context, handler.activity.getString(R.string.activity_userinfo_send_invatation_success));
        handler.activity.finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showToast(handler.activity.context, R.string.mim_toast_req_add_friend_fail);
    }
}
