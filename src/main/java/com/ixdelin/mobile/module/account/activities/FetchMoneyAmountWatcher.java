/*
 * Keeps the withdrawal amount field in a money shape while the user types, by rewriting
 * amountInput on every change. It trims to two decimals, prefixes a bare dot with zero and drops
 * digits after a leading zero.
 */
package com.ixdelin.mobile.module.account.activities;

import android.text.Editable;
import android.text.TextWatcher;

class FetchMoneyAmountWatcher implements TextWatcher {
    final FetchMoneyActivity activity;

    FetchMoneyAmountWatcher(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps at most two digits after the dot: "12.345" has 3 digits after index 2, so it is
        // cut to "12.34" and the cursor goes to the end.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.amountInput.setText(s);
                activity.amountInput.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.", with the cursor placed after the dot at index 2.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.amountInput.setText(s);
            activity.amountInput.setSelection(2);
        }

        // A leading zero may only be followed by a dot: "05" is reset to "0", while "0.5" is left
        // alone.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.amountInput.setText(s.subSequence(0, 1));
                activity.amountInput.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
