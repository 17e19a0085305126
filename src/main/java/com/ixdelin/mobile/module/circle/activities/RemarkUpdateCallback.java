/*
 * Result listener for the remark update. On success it stores the new remark in the activity's
 * User, which finish hands back to the caller, shows it in the remark view and toasts; on error it
 * only toasts, keeping the old remark.
 */
package com.ixdelin.mobile.module.circle.activities;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class RemarkUpdateCallback implements ResultListener<ResponseBody> {
    final RemarkDialogCallback parent;
    final String remark;

    RemarkUpdateCallback(RemarkDialogCallback parent, String remark) {
        this.parent = parent;
        this.remark = remark;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(parent.parent.activity, CircleStringResources.activity_user_detail_remark_fail);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        parent.parent.activity.user.setRemarkname(remark);
        parent.parent.activity.remarkView.setText(remark);
        ToastUtils.show(parent.parent.activity,
                CircleStringResources.activity_user_detail_remark_success);
    }
}
