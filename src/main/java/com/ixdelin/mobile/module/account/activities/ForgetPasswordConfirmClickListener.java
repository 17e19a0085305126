/*
 * Validates the phone number on the forgot-password screen and then asks AccountRepository to
 * verify it and send a code. ForgetPasswordVerifyCallback handles the reply.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.RegexValidator;

class ForgetPasswordConfirmClickListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordConfirmClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The number is trimmed, so input made only of spaces counts as empty.
        String telNumber = activity.telInput.getEditText().getText().toString().trim();
        // On an error the field is focused and nothing is sent.
        if (TextUtils.isEmpty(telNumber)) {
            activity.telInput.setError(activity.getString(StringResourceIds.fragment_login_tel_empty_error));
            activity.telInput.requestFocus();
            return;
        }

        if (!RegexValidator.isMobileNumber(telNumber)) {
            activity.telInput.setError(activity.getString(StringResourceIds.fragment_login_tel_invalid_error));
            activity.telInput.requestFocus();
            return;
        }

        // The earlier error is cleared only after both checks pass.
        activity.telInput.setErrorEnabled(false);
        activity.telInput.setError("");
        View view = activity.getCurrentFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the view that has focus before the request starts.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The progress area stays visible until ForgetPasswordVerifyCallback hides it on either
        // outcome.
        activity.progressArea.setVisibility(View.VISIBLE);
        AccountRepository.getInstance().validateAndSend(telNumber, new ForgetPasswordVerifyCallback(this, telNumber));
    }
}
