/*
 * Checks the server's answer to the SMS code for the current phone. A JSON reply with success true
 * opens the new phone screen with the code as an extra, expecting a result under request code 44;
 * false puts a wrong-code error on the input. An unreadable body is passed to onError, which shows
 * a toast and hides the progress overlay.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class VerifyCodeCallback implements ApiCallback<ResponseBody> {
    final VerifyCodeSubmitListener listener;
    /**
     * The code the user typed, forwarded to the new phone screen as intent_key_verify_code.
     */
    final String code;

    VerifyCodeCallback(VerifyCodeSubmitListener listener, String code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(listener.activity, StringResourceIds.fragment_login_verify_unknow_error);
        listener.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody result) {
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(new String(result.bytes()));
            success = jsonObject.getBoolean("success");
        }catch (Exception e){
            // onError already hides the overlay, so returning here skips the final hide.
            onError(e);
            return;
        }
        if (success){
            Intent intent = new Intent(listener.activity, NewPhoneActivity.class);
            intent.putExtra("intent_key_verify_code", code);
            listener.activity.startActivityForResult(intent, 44);
        }else {
            listener.activity.codeInputLayout.setError(listener.activity.getString(StringResourceIds.fragment_login_verify_wrong));
            listener.activity.codeInputLayout.requestFocus();
        }

        // The overlay is hidden for both outcomes, after the new screen has been started or the
        // error shown.
        listener.activity.progressArea.setVisibility(View.GONE);
    }
}
