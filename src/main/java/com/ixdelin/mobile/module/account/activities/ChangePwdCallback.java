package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class ChangePwdCallback implements ApiCallback<ResponseBody>{
    final ChangePwdSubmitListener outer;

    ChangePwdCallback(ChangePwdSubmitListener changePwdSubmitListener) {
        this.outer = changePwdSubmitListener;
    }

    @Override
    public void onError(Throwable e) {
        if (e.getMessage() != null && e.getMessage().contains(String.valueOf(901))) {
            outer.activity.currPwdLayout.setError(outer.activity.getString(StringResourceIds.fragment_login_password_mismatch));
            outer.activity.currPwdLayout.requestFocus();
        }else {
            ToastUtils.show(outer.activity, StringResourceIds.activity_reset_password_failed);
        }
        outer.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody result) {
        outer.activity.finish();
        ToastUtils.show(outer.activity, StringResourceIds.activity_change_pwd_success_toast);
    }
}
