/*
 * Handles the reply to the request that binds a new phone number, reaching the screen through the
 * submit listener's activity. On success it stores the new number in the saved account, hides the
 * progress overlay and finishes with RESULT_OK. On failure it chooses between an inline wrong-code
 * error and a generic toast by searching the exception message for error numbers.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class BindPhoneCallback implements ApiCallback<ResponseBody>{
    final VerifyCodeSubmitListener listener;

    BindPhoneCallback(VerifyCodeSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        listener.activity.progressArea.setVisibility(View.GONE);
        // A null message becomes empty, so contains() cannot throw and such errors fall through to
        // the generic toast.
        String message = e.getMessage() == null ? "" : e.getMessage();
        // Messages containing 903 or 904 are handled the same way: the code field shows the
        // wrong-code error and takes focus.
        if (message.contains(String.valueOf(903))) {
            listener.activity.codeInputLayout.setError(listener.activity.getString(StringResourceIds.fragment_login_verify_wrong));
            listener.activity.codeInputLayout.requestFocus();
        } else if (message.contains(String.valueOf(904))){
            listener.activity.codeInputLayout.setError(listener.activity.getString(StringResourceIds.fragment_login_verify_wrong));
            listener.activity.codeInputLayout.requestFocus();
        }else {
            ToastUtils.show(listener.activity, StringResourceIds.fragment_login_verify_unknow_error);
        }
    }

    @Override
    public void onSuccess(ResponseBody result) {
        AccountManager.getInstance().putAccountValue(listener.activity, "phone", listener.activity.newPhoneNumber);
        listener.activity.progressArea.setVisibility(View.GONE);
        // RESULT_OK lets the activity that started this screen tell a completed bind from a back
        // press, which leaves the default canceled result.
        listener.activity.setResult(Activity.RESULT_OK);
        listener.activity.finish();
    }
}
