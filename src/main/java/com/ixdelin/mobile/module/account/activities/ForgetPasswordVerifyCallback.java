/*
 * Handles the reply to the forgot-password verification request, carrying the phone number so the
 * next screen knows which account to reset.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class ForgetPasswordVerifyCallback implements ApiCallback<ResponseBody> {
    final ForgetPasswordConfirmClickListener owner;
    final String phone;

    ForgetPasswordVerifyCallback(ForgetPasswordConfirmClickListener owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // Opens ResetPasswordActivity with request code 44, so the forgot-password screen can
        // react to the reset result.
        owner.activity.startActivityForResult(new Intent(owner.activity, ResetPasswordActivity.class)
                .putExtra("INTENT_KEY_RESET_PHONE", phone), 44);
        // The progress area is hidden only after the next screen has been started.
        owner.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // error code 902: the user does not exist
        if (e.getMessage() != null && e.getMessage().contains(String.valueOf(902))) {
            // Code 902 in the error message is shown on the phone field instead of as a toast.
            owner.activity.telInput.setError(owner.activity.getString(StringResourceIds.fragment_login_user_unexist));
        } else {
            ToastUtils.show(owner.activity, StringResourceIds.fragment_login_get_verify_code_failed);
        }
        // The progress area is hidden on every error path, so the user can try again.
        owner.activity.progressArea.setVisibility(View.GONE);
    }
}
