/*
 * Hides the soft keyboard when the edit field fires the send action and returns true to mark that
 * action consumed. Any other action returns false, so the default handling runs.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class OptionEditorActionListener implements TextView.OnEditorActionListener {
    final RadioOptionAdapter adapter;

    OptionEditorActionListener(RadioOptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            final InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }
}
