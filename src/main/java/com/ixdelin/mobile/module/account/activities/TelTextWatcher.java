package com.ixdelin.mobile.module.account.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Enables the phone-dependent button (RegisterActivity's get-code button, ForgetPasswordActivity's
 * confirm button) only while the phone field holds exactly 11 characters.
 */
class TelTextWatcher implements TextWatcher {
    final View button;

    TelTextWatcher(RegisterActivity activity) {
        button = activity.verifyCodeButton;
    }

    TelTextWatcher(ForgetPasswordActivity activity) {
        button = activity.confirmButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        button.setEnabled(s.length() == 11);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
