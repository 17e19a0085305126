/*
 * Handles the reset-password reply for the activity of ResetConfirmListener; both outcomes hide
 * the progress area shown when the request was sent.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class ResetPasswordCallback implements ApiCallback<ResponseBody> {

    final ResetConfirmListener clickListener;

    ResetPasswordCallback(ResetConfirmListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(Throwable e) {
        // An error message containing "301" is treated as a wrong verification code and marked on
        // the code field; any other error, including one with no message, gets a general failure
        // toast.
        if (e.getMessage() != null && e.getMessage().contains(String.valueOf(301))) {
            clickListener.activity.codeInput.setError(clickListener.activity.getString(StringResourceIds.fragment_login_verify_wrong));
            clickListener.activity.codeInput.requestFocus();
        } else {
            ToastUtils.showToast(clickListener.activity, StringResourceIds.activity_reset_password_failed);
        }
        clickListener.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // RESULT_OK is set before finishing so the screen that opened this one learns the reset
        // succeeded.
        clickListener.activity.setResult(Activity.RESULT_OK);
        clickListener.activity.finish();
        ToastUtils.showToast(clickListener.activity, StringResourceIds.activity_reset_password_success);
        clickListener.activity.progressArea.setVisibility(View.GONE);
    }

}
