/*
 * Handles the soft keyboard's action key on the top-up amount field.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class AmountEditorActionListener implements TextView.OnEditorActionListener {
    final FillMoneyActivity activity;

    AmountEditorActionListener(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled; every other action returns false, so the default
        // behavior still applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            View view = activity.getCurrentFocus();
            // getCurrentFocus may be null, and then there is no window token to hide the keyboard
            // from.
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Returning true marks Done as consumed even when no view had focus.
            return true;
        }
        return false;
    }
}
