/*
 * Enables the verification code button only while the watched text is exactly 11 characters long.
 * The check runs again on every edit, so shorter or longer input disables the button.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.listeners.SimpleTextWatcher;

class PhoneNumberWatcher extends SimpleTextWatcher {
    final OrderConfirmActivity activity;

    PhoneNumberWatcher(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 11) {
            activity.verifyCodeButton.setEnabled(true);
        } else {
            activity.verifyCodeButton.setEnabled(false);
        }
    }

}
