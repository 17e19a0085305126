/*
 * Receives the server reply when a non-owner leaves a group through the leave dialog. Success
 * shows a toast, returns RESULT_OK and finishes the group info activity, reached through
 * parent.parent. Failure only shows a toast and leaves the screen as it was.
 */
package com.ixdelin.mobile.module.im.activities;

import android.app.Activity;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.api.ApiCallback;

import okhttp3.ResponseBody;

class GroupExitCallback implements ApiCallback<ResponseBody> {

    final GroupLeaveConfirmListener parent;

    GroupExitCallback(GroupLeaveConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        ToastUtils.show(parent.parent.activity.context, com.ixdelin.mobile.module.im.R.string.group_info_exit_success);
        parent.parent.activity.setResult(Activity.RESULT_OK);
        parent.parent.activity.finish();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(parent.parent.activity.context, com.ixdelin.mobile.module.im.R.string.group_info_exit_failed);
    }
}
