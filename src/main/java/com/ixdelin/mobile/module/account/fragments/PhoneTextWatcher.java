/*
 * Mirror of PasswordTextWatcher for the phone field: the confirm button is enabled only when the
 * phone has exactly eleven characters and the trimmed password six or more.
 */
package com.ixdelin.mobile.module.account.fragments;

import com.ixdelin.mobile.module.common.listeners.SimpleTextWatcher;

class PhoneTextWatcher extends SimpleTextWatcher {

    final AccountFragment fragment;

    PhoneTextWatcher(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A twelfth character disables the button again, since this is an equality check.
        if (s.length() == 11) {
            String password = fragment.passwordInput.getEditText().getText().toString().trim();
            if (password.length() >= 6) {
                fragment.confirmButton.setEnabled(true);
            } else {
                fragment.confirmButton.setEnabled(false);
            }
        } else {
            fragment.confirmButton.setEnabled(false);
        }
    }
}
