/*
 * Checks the phone field on RegisterActivity. Only when the field is non-empty and passes
 * isMobileNumber does it ask the activity to send a verification code.
 */
package com.ixdelin.mobile.module.account.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.RegexValidator;

class VerifyCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    VerifyCodeClickListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The empty check trims, so spaces alone count as empty, while the format check gets the
        // untrimmed text.
        if (TextUtils.isEmpty(this.activity.telInput.getEditText().getText().toString().trim())) {
            this.activity.telInput.setError(this.activity.getString(StringResourceIds.fragment_login_tel_empty_error));
            this.activity.telInput.requestFocus();
        }
        else if (!RegexValidator.isMobileNumber(this.activity.telInput.getEditText().getText().toString())) {
            this.activity.telInput.setError(this.activity.getString(StringResourceIds.fragment_login_tel_invalid_error));
            this.activity.telInput.requestFocus();
        }
        else {
            // Errors are cleared only when both checks pass, just before sendVerifyCode runs.
            this.activity.telInput.setErrorEnabled(false);
            this.activity.telInput.setError("");
            this.activity.sendVerifyCode();
        }
    }
}
