/*
 * Handles the reply to setting a remark name for the member shown on UserInfoActivity. Success
 * stores newRemark on the member and in the remark view, then shows a toast. Failure only shows an
 * error toast.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;

import okhttp3.ResponseBody;

class RemarkCallback implements ApiCallback<ResponseBody> {

    final RemarkInputListener handler;

    /**
     * The text that was sent in the request; it is applied locally only after the server accepts
     * it.
     */
    final String newRemark;

    RemarkCallback(RemarkInputListener handler, String newRemark) {
        this.handler = handler;
        this.newRemark = newRemark;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        handler.activity.member.setRemarkName(newRemark);
        handler.activity.remarkNameView.setText(newRemark);
        ToastUtils.showToast(handler.activity.context, R.string.user_info_remark_success);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showToast(handler.activity.context, R.string.user_info_remark_fail);
    }
}
