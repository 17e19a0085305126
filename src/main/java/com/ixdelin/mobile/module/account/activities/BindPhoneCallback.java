package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class BindPhoneCallback implements ApiCallback<ResponseBody>{
    final VerifyCodeSubmitListener outer;

    BindPhoneCallback(VerifyCodeSubmitListener verifyCodeSubmitListener) {
        this.outer = verifyCodeSubmitListener;
    }

    @Override
    public void onError(Throwable e) {
        outer.activity.progressArea.setVisibility(View.GONE);
        String message = e.getMessage() == null ? "" : e.getMessage();
        if (message.contains(String.valueOf(903))) {
            outer.activity.codeInputLayout.setError(outer.activity.getString(StringResourceIds.fragment_login_verify_wrong));
            outer.activity.codeInputLayout.requestFocus();
        } else if (message.contains(String.valueOf(904))){
            outer.activity.codeInputLayout.setError(outer.activity.getString(StringResourceIds.fragment_login_verify_wrong));
            outer.activity.codeInputLayout.requestFocus();
        }else {
            ToastUtils.show(outer.activity, StringResourceIds.fragment_login_verify_unknow_error);
        }
    }

    @Override
    public void onSuccess(ResponseBody result) {
        AccountManager.getInstance().putAccountValue((Context) outer.activity, "phone", (Object) outer.activity.newPhoneNumber);
        outer.activity.progressArea.setVisibility(View.GONE);
        outer.activity.setResult(Activity.RESULT_OK);
        outer.activity.finish();
    }
}
