/*
 * Handles the reply to an account application. Success shows a confirmation dialog whose button
 * closes the registration screen, and failures are mapped onto the phone field or a toast.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.AlertDialog;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class RegisterApplyCallback implements ApiCallback<ResponseBody> {
    final RegisterConfirmListener listener;

    RegisterApplyCallback(final RegisterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final Throwable t) {
        // Codes are matched as substrings of the error message; 900 and 905 get field errors, and
        // anything else gets a generic toast.
        String message = t.getMessage() == null ? "" : t.getMessage();
        if (message.contains(String.valueOf(900))) {
            this.listener.activity.telInput.setError(this.listener.activity.getString(StringResourceIds.fragment_login_user_exist));
        }
        else if (message.contains(String.valueOf(905))) {
            this.listener.activity.telInput.setError(this.listener.activity.getString(StringResourceIds.fragment_login_user_already_apply));
        }
        else {
            ToastUtils.showToast(this.listener.activity, StringResourceIds.fragment_login_apply_failed);
        }
        // Hidden on every error so the form can be resubmitted; on success the dialog takes over
        // and the activity is finished from there.
        this.listener.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
        new AlertDialog.Builder(this.listener.activity).setMessage(this.listener.activity.getString(StringResourceIds.fragment_login_apply_dialog_message)).setPositiveButton(this.listener.activity.getString(StringResourceIds.fragment_login_apply_dialog_confirm), new ApplyDialogClickListener(this)).show();
        // Logs the phone text as it stands in the field, after the dialog is shown.
        AnalyticsLogger.logSignUp(this.listener.activity, this.listener.activity.telInput.getEditText().getText().toString());
    }
}
