/*
 * Enables the confirm button while the password has at least six characters and the trimmed phone
 * has exactly eleven, disabling it otherwise.
 */
package com.ixdelin.mobile.module.account.fragments;

import com.ixdelin.mobile.module.common.listeners.SimpleTextWatcher;

class PasswordTextWatcher extends SimpleTextWatcher {

    final AccountFragment fragment;

    PasswordTextWatcher(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s counts untrimmed characters, so six spaces already pass this length check.
        if (s.length() >= 6) {
            String tel = fragment.telInput.getEditText().getText().toString().trim();
            if (tel.length() == 11) {
                fragment.confirmButton.setEnabled(true);
            } else {
                fragment.confirmButton.setEnabled(false);
            }
        } else {
            fragment.confirmButton.setEnabled(false);
        }
    }
}
