/*
 * Handles the reply to a direct register-or-login request. Success saves the returned account
 * body, reports success to the caller and closes the screen. Failures mark the code field or the
 * phone field, or show a toast.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class RegisterCallback implements ApiCallback<ResponseBody> {
    final RegisterConfirmListener listener;

    RegisterCallback(final RegisterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final Throwable t) {
        // Error codes are matched as substrings of the message, 301 first and then 900; other
        // errors get the generic toast.
        String message = t.getMessage() == null ? "" : t.getMessage();
        if (message.contains(String.valueOf(301))) {
            this.listener.activity.verifyCodeInput.setError(this.listener.activity.getString(StringResourceIds.fragment_login_verify_wrong));
        }
        else if (message.contains(String.valueOf(900))) {
            this.listener.activity.telInput.setError(this.listener.activity.getString(StringResourceIds.fragment_login_user_exist));
        }
        else {
            ToastUtils.showToast(this.listener.activity, StringResourceIds.fragment_login_register_failed);
        }
        this.listener.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
        try {
            AccountManager.getInstance().saveAccount(this.listener.activity, new String(responseBody.bytes()));
            this.listener.activity.progressArea.setVisibility(View.GONE);
            // RESULT_OK tells the activity that started registration that an
            // account was saved.
            this.listener.activity.setResult(Activity.RESULT_OK);
            AnalyticsLogger.logSignUp(this.listener.activity, this.listener.activity.telInput.getEditText().getText().toString());
            this.listener.activity.finish();
        }
        catch (Exception ex) {
            ToastUtils.log("login success,but responseBody data is invalidate");
            ToastUtils.showToast(this.listener.activity, StringResourceIds.fragment_login_register_failed);
            this.listener.activity.progressArea.setVisibility(View.GONE);
        }
    }
}
