/*
 * Submit handler for the SMS code screen, used in two stages. While the activity has no new number
 * or saved code, it checks the typed code against the current phone and VerifyCodeCallback opens
 * the new phone screen. Once the activity holds both, the same button sends resetPhone and
 * BindPhoneCallback completes the bind.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;

class VerifyCodeSubmitListener implements View.OnClickListener {
    final ChangePhoneCodeReceiveActivity activity;

    VerifyCodeSubmitListener(ChangePhoneCodeReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String codeInputString = activity.codeInputLayout.getEditText().getText().toString();

        // An empty code stops here with an error on the field; no request is sent.
        if (TextUtils.isEmpty(codeInputString)) {
            activity.codeInputLayout.setError(activity.getString(StringResourceIds.fragment_login_password_code_empty_error));
            activity.codeInputLayout.requestFocus();
        } else {
            activity.codeInputLayout.setErrorEnabled(false);
            activity.codeInputLayout.setError("");
            View focusedView = activity.getCurrentFocus();
            ((InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Both values must be non-empty to take the bind path; if either is missing the typed
            // code is checked again instead.
            if (!TextUtils.isEmpty(activity.newPhoneNumber) && !TextUtils.isEmpty(activity.verifyCode)) {
                activity.progressArea.setVisibility(View.VISIBLE);
                // Sends the current number, the earlier verified code, the new number and the code
                // just typed.
                AccountRepository.getInstance().resetPhone(activity.phoneNumber, activity.verifyCode, activity.newPhoneNumber, codeInputString, new BindPhoneCallback(this));
            } else {
                activity.progressArea.setVisibility(View.VISIBLE);
                AccountRepository.getInstance().checkSmsCode(activity.phoneNumber, codeInputString, new VerifyCodeCallback(this, codeInputString));
            }
        }
    }
}
