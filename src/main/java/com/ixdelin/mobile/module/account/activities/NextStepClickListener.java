/*
 * Validates the new phone number typed into NewPhoneActivity. If it passes, it asks the server
 * whether the number is already taken, and PhoneCheckCallback handles the answer.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.RegexValidator;

class NextStepClickListener implements View.OnClickListener {
    /**
     * The user's current number, kept so that a new number identical to it can be rejected.
     */
    final String oldPhone;
    final NewPhoneActivity activity;

    NextStepClickListener(final NewPhoneActivity activity, final String oldPhone) {
        this.activity = activity;
        this.oldPhone = oldPhone;
    }

    @Override
    public void onClick(final View view) {
        final String newPhone = this.activity.phoneInput.getEditText().getText().toString();
        // Checks run in the order empty, format, same-as-old; the first failure sets its error,
        // focuses the field and stops, so no request is sent.
        if (TextUtils.isEmpty(newPhone)) {
            this.activity.phoneInput.setError(this.activity.getString(StringResourceIds.fragment_login_tel_empty_error));
            this.activity.phoneInput.requestFocus();
        }
        else if (!RegexValidator.isMobileNumber(newPhone)) {
            this.activity.phoneInput.setError(this.activity.getString(StringResourceIds.fragment_login_tel_invalid_error));
            this.activity.phoneInput.requestFocus();
        }
        else if (newPhone.equals(this.oldPhone)) {
            this.activity.phoneInput.setError(this.activity.getString(StringResourceIds.activity_new_phone_no_same_error));
            this.activity.phoneInput.requestFocus();
        }
        else {
            // Clearing the error before the request removes any message left by an earlier failed
            // attempt.
            this.activity.phoneInput.setErrorEnabled(false);
            this.activity.phoneInput.setError("");
            final View currentFocus = this.activity.getCurrentFocus();
            ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The progress area stays visible until PhoneCheckCallback hides it, which it does on
            // every outcome.
            this.activity.progressArea.setVisibility(View.VISIBLE);
            AccountRepository.getInstance().checkPhoneExist(this.activity.userId, newPhone, new PhoneCheckCallback(this, newPhone));
        }
    }
}
