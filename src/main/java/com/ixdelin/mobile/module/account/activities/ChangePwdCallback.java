/*
 * Handles the server reply to a password change started by the submit listener. An error whose
 * message contains 901 is shown inline on the current password field, and any other error shows a
 * failure toast; both error paths then hide the progress overlay. Success finishes the screen and
 * shows a confirmation toast.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class ChangePwdCallback implements ApiCallback<ResponseBody>{
    final ChangePwdSubmitListener listener;

    ChangePwdCallback(ChangePwdSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        // The null check keeps contains() from throwing when the exception carries no message.
        if (e.getMessage() != null && e.getMessage().contains(String.valueOf(901))) {
            listener.activity.currPwdLayout.setError(listener.activity.getString(StringResourceIds.fragment_login_password_mismatch));
            listener.activity.currPwdLayout.requestFocus();
        }else {
            ToastUtils.show(listener.activity, StringResourceIds.activity_reset_password_failed);
        }
        listener.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody result) {
        // The progress overlay is not hidden here, since the screen is closing.
        listener.activity.finish();
        ToastUtils.show(listener.activity, StringResourceIds.activity_change_pwd_success_toast);
    }
}
