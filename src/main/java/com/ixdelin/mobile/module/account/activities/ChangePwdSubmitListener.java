/*
 * Validates the three password fields of the change-password screen and, once all pass, sends the
 * change request with both passwords run through Md5.encode. Checks run in a fixed order and stop
 * at the first failure, putting the error on that field and focusing it. The reply arrives in
 * ChangePwdCallback, which holds this listener to reach the activity.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvomex.utils.Md5;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.RegexValidator;

class ChangePwdSubmitListener implements View.OnClickListener {
    final ChangePwdActivity activity;

    ChangePwdSubmitListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All inputs are trimmed, so leading or trailing spaces never count toward the length
        // checks or the comparisons.
        String currPwdString = activity.currPwdLayout.getEditText().getText().toString().trim();
        String newPwdString = activity.newPwdLayout.getEditText().getText().toString().trim();
        String repeatPwdString = activity.repeatPwdLayout.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(currPwdString)) {
            activity.currPwdLayout.setError(activity.getString(StringResourceIds.fragment_login_password_empty_error));
            activity.currPwdLayout.requestFocus();
        } else if (TextUtils.isEmpty(newPwdString)) {
            activity.newPwdLayout.setError(activity.getString(StringResourceIds.fragment_login_password_empty_error));
            activity.newPwdLayout.requestFocus();
        } else if (newPwdString.length() < 6 || newPwdString.length() > 20) {
            activity.newPwdLayout.setError(activity.getString(StringResourceIds.fragment_login_password_invalid_error));
            activity.newPwdLayout.requestFocus();
        } else if (!RegexValidator.isAlphanumeric(newPwdString) || RegexValidator.isDigits(newPwdString) || RegexValidator.isLetters(newPwdString)){
            activity.newPwdLayout.setError(activity.getString(StringResourceIds.fragment_login_password_safe_error));
            activity.newPwdLayout.requestFocus();
        } else if (!newPwdString.equals(repeatPwdString)){
            activity.repeatPwdLayout.setError(activity.getString(StringResourceIds.fragment_login_password_reset_error));
            activity.repeatPwdLayout.requestFocus();
        } else if (newPwdString.equals(currPwdString)){
            activity.newPwdLayout.setError(activity.getString(StringResourceIds.activity_change_pwd_same_as_old_pwd));
            activity.newPwdLayout.requestFocus();
        } else {
            // All three errors are cleared before submitting, so messages from earlier attempts do
            // not stay on screen during the request.
            activity.currPwdLayout.setErrorEnabled(false);
            activity.currPwdLayout.setError("");
            activity.newPwdLayout.setErrorEnabled(false);
            activity.newPwdLayout.setError("");
            activity.repeatPwdLayout.setErrorEnabled(false);
            activity.repeatPwdLayout.setError("");
            View focusedView = activity.getCurrentFocus();
            ((InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The overlay stays up until ChangePwdCallback hides it on error or finishes the
            // activity on success.
            activity.progressArea.setVisibility(View.VISIBLE);
            // The repository gets only the Md5.encode results of the passwords, never the plain
            // text; the phone number comes from the activity.
            AccountRepository.getInstance().changePassword(activity.phoneNumber, Md5.encode(currPwdString), Md5.encode(newPwdString), new ChangePwdCallback(this));
        }
    }
}
