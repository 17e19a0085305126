/*
 * Validates the reset-password form and, when it passes, sends the phone number, code and MD5 hash
 * of the new password to the account repository, with ResetPasswordCallback handling the reply.
 * Checks run in a fixed order and stop at the first failure, which puts an error on that field and
 * focuses it.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvomex.utils.Md5;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.RegexValidator;

class ResetConfirmListener implements View.OnClickListener {

    final ResetPasswordActivity activity;

    ResetConfirmListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three inputs are trimmed, so leading or trailing spaces neither count toward the
        // length nor become part of the password that is sent.
        String code = activity.codeInput.getEditText().getText().toString().trim();
        String pass = activity.passwordInput.getEditText().getText().toString().trim();
        String repeat = activity.repeatPasswordInput.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            activity.codeInput.setError(activity.getString(StringResourceIds.fragment_login_password_code_empty_error));
            activity.codeInput.requestFocus();
        } else if (TextUtils.isEmpty(pass)) {
            activity.passwordInput.setError(activity.getString(StringResourceIds.fragment_login_password_empty_error));
            activity.passwordInput.requestFocus();
        } else if (pass.length() < 6 || pass.length() > 20) {
            activity.passwordInput.setError(activity.getString(StringResourceIds.fragment_login_password_invalid_error));
            activity.passwordInput.requestFocus();
        } else if (!RegexValidator.isAlphanumeric(pass) || RegexValidator.isDigits(pass) || RegexValidator.isLetters(pass)) {
            activity.passwordInput.setError(activity.getString(StringResourceIds.fragment_login_password_safe_error));
            activity.passwordInput.requestFocus();
        } else if (!pass.equals(repeat)) {
            activity.repeatPasswordInput.setError(activity.getString(StringResourceIds.fragment_login_password_reset_error));
            activity.repeatPasswordInput.requestFocus();
        } else {
            // Errors are cleared on all three fields only after every check has passed.
            activity.codeInput.setErrorEnabled(false);
            activity.codeInput.setError("");
            activity.passwordInput.setErrorEnabled(false);
            activity.passwordInput.setError("");
            activity.repeatPasswordInput.setErrorEnabled(false);
            activity.repeatPasswordInput.setError("");

            //隐藏软键盘
            View view = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The progress area stays visible until ResetPasswordCallback hides it on either
            // outcome.
            activity.progressArea.setVisibility(View.VISIBLE);
            AccountRepository.getInstance().resetPassword(activity.phone, code, Md5.encode(pass), new ResetPasswordCallback(ResetConfirmListener.this));
        }
    }

}
