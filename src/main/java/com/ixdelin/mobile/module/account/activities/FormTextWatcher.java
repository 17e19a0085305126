package com.ixdelin.mobile.module.account.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the name and card fields of FetchMoneyActivity: editing them after a saved card was
 * chosen drops that card and clears the form, since its number is shown masked.
 */
class FormTextWatcher implements TextWatcher {
    final FetchMoneyActivity activity;

    FormTextWatcher(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.selectedCard != null && activity.cardSelected) {
            activity.clearForm();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
