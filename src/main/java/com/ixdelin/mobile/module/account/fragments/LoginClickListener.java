/*
 * Validates the phone and password typed on the login form and, when both pass, starts a password
 * login. Checks run in order: phone empty, phone not a mobile number, password empty; only the
 * first failure is shown on its field, which also takes focus. When all pass it clears field
 * errors, hides the keyboard, shows the progress area and hands the result to LoginCallback.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvomex.utils.Md5;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.RegexValidator;

class LoginClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    LoginClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both inputs are trimmed, so surrounding spaces never count toward emptiness or the
        // mobile-number check.
        String tel = fragment.telInput.getEditText().getText().toString().trim();
        String password = fragment.passwordInput.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            fragment.telInput.setError(fragment.context.getString(StringResourceIds.fragment_login_tel_empty_error));
            fragment.telInput.requestFocus();
        } else {
            if (!RegexValidator.isMobileNumber(tel)) {
                fragment.telInput.setError(fragment.context.getString(StringResourceIds.fragment_login_tel_invalid_error));
                fragment.telInput.requestFocus();
            } else {
                if (TextUtils.isEmpty(password)) {
                    // Clears a stale phone error once the phone passes, before flagging the
                    // password.
                    fragment.telInput.setErrorEnabled(false);
                    fragment.passwordInput.setError(fragment.context.getString(StringResourceIds.fragment_login_password_empty_error));
                    fragment.passwordInput.requestFocus();
                } else {
                    fragment.telInput.setErrorEnabled(false);
                    fragment.telInput.setError("");
                    fragment.passwordInput.setErrorEnabled(false);
                    fragment.passwordInput.setError("");

                    View view = ((Activity) fragment.context).getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    fragment.progressBarArea.setVisibility(View.VISIBLE);
                    // The password goes through Md5.encode first; only the encoded value reaches
                    // loginWithPassword.
                    AccountRepository.getInstance().loginWithPassword(tel, Md5.encode(password), new LoginCallback(this));
                }
            }
        }
    }
}
