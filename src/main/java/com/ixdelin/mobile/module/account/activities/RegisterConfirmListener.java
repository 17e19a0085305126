/*
 * Validates the registration form and submits it. Phone, hashed password, code and any custom
 * attributes are written into the activity's shared json object. The form then goes out either as
 * an account application or as a direct register-or-login call. RegisterApplyCallback or
 * RegisterCallback, each holding this listener, handles the reply and reaches the activity through
 * it.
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

import org.json.JSONObject;

class RegisterConfirmListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterConfirmListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final String phone = this.activity.telInput.getEditText().getText().toString();
        final String password = this.activity.passwordInput.getEditText().getText().toString();
        final String code = this.activity.verifyCodeInput.getEditText().getText().toString();
        // Checks run in a fixed order: phone empty, phone format, password empty, length,
        // composition, code empty. The first failure sets that field's error, focuses it and
        // returns without a request.
        if (TextUtils.isEmpty(phone)) {
            this.activity.telInput.setError(this.activity.getString(StringResourceIds.fragment_login_tel_empty_error));
            this.activity.telInput.requestFocus();
        }
        else if (!RegexValidator.isMobileNumber(phone)) {
            this.activity.telInput.setError(this.activity.getString(StringResourceIds.fragment_login_tel_invalid_error));
            this.activity.telInput.requestFocus();
        }
        else if (TextUtils.isEmpty(password)) {
            this.activity.passwordInput.setError(this.activity.getString(StringResourceIds.fragment_login_password_empty_error));
            this.activity.passwordInput.requestFocus();
        }
        else if (password.length() < 6 || password.length() > 20) {
            this.activity.passwordInput.setError(this.activity.getString(StringResourceIds.fragment_login_password_invalid_error));
            this.activity.passwordInput.requestFocus();
        }
        else if (!RegexValidator.isAlphanumeric(password) || RegexValidator.isDigits(password) || RegexValidator.isLetters(password)) {
            this.activity.passwordInput.setError(this.activity.getString(StringResourceIds.fragment_login_password_safe_error));
            this.activity.passwordInput.requestFocus();
        }
        else if (TextUtils.isEmpty(code)) {
            this.activity.verifyCodeInput.setError(this.activity.getString(StringResourceIds.fragment_login_password_code_empty_error));
            this.activity.verifyCodeInput.requestFocus();
        }
        else {
            // All three errors are cleared together so that stale messages from earlier attempts
            // disappear.
            this.activity.telInput.setErrorEnabled(false);
            this.activity.telInput.setError("");
            this.activity.passwordInput.setErrorEnabled(false);
            this.activity.passwordInput.setError("");
            this.activity.verifyCodeInput.setErrorEnabled(false);
            this.activity.verifyCodeInput.setError("");
            final View currentFocus = this.activity.getCurrentFocus();
            ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            this.activity.progressArea.setVisibility(View.VISIBLE);
            // The earlier checks guarantee the three inputs are non-empty, so phone, password and
            // code are always written; customAttr is added only when the activity holds a value.
            try {
                if (!TextUtils.isEmpty(phone)) {
                    this.activity.json.put("phone", phone);
                }
                if (!TextUtils.isEmpty(password)) {
                    // Only the Md5.encode result of the password goes into the request, never the
                    // typed text.
                    this.activity.json.put("password", Md5.encode(password));
                }
                if (!TextUtils.isEmpty(code)) {
                    this.activity.json.put("code", code);
                }
                if (!TextUtils.isEmpty(this.activity.customAttr)) {
                    this.activity.json.put("customAttr", new JSONObject(this.activity.customAttr));
                }
            }
            catch (Exception ex) {}
            // The json object lives on the activity, so keys from an earlier tap stay in it and
            // are overwritten by this one.
            if (this.activity.auditRequired) {
                AccountRepository.getInstance().applyAccount(this.activity.json, new RegisterApplyCallback(this));
            }
            else {
                AccountRepository.getInstance().registerOrLogin(this.activity.userId, this.activity.json, new RegisterCallback(this));
            }
        }
    }
}
