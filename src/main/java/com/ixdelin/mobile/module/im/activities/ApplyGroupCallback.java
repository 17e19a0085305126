/*
 * Handles the reply to a request to join a searched group. Success shows a toast and closes
 * SearchedGroupActivity, which it reaches through the parent field of the held input callback.
 * Failure only shows an error toast.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;

import okhttp3.ResponseBody;

class ApplyGroupCallback implements ApiCallback<ResponseBody> {

    final SearchedGroupApplyInputCallback activity;

    ApplyGroupCallback(SearchedGroupApplyInputCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        ToastUtils.showToast(activity.parent.activity.context, activity.parent.activity.getString(R.string.mim_activity_searched_group_apply_success));
        activity.parent.activity.finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showToast(activity.parent.activity.context, R.string.mim_toast_apply_add_group_fail);
    }
}
