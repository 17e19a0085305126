package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class VerifyCodeCallback implements ApiCallback<ResponseBody> {
    final VerifyCodeSubmitListener outer;
    final String code;

    VerifyCodeCallback(VerifyCodeSubmitListener verifyCodeSubmitListener, String codeInputString) {
        this.outer = verifyCodeSubmitListener;
        this.code = codeInputString;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(outer.activity, StringResourceIds.fragment_login_verify_unknow_error);
        outer.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody result) {
        boolean res = false;
        try {
            JSONObject jsonObject = new JSONObject(new String(result.bytes()));
            res = jsonObject.getBoolean("success");
        }catch (Exception e){
            onError(e);
            return;
        }
        if (res){
            Intent intent = new Intent(outer.activity, NewPhoneActivity.class);
            intent.putExtra("intent_key_verify_code", code);
            outer.activity.startActivityForResult(intent, 44);
        }else {
            outer.activity.codeInputLayout.setError(outer.activity.getString(StringResourceIds.fragment_login_verify_wrong));
            outer.activity.codeInputLayout.requestFocus();
        }

        outer.activity.progressArea.setVisibility(View.GONE);
    }
}
