/*
 * Starts a search from the keyboard action of SearchActivity's input field.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Other actions return false, so their default handling still runs.
            return false;
        }
        String keyword = this.activity.searchInput.getText().toString();
        // Empty input consumes the action without searching. Otherwise every match of
        // historySeparator, which replaceAll treats as a regular expression, is stripped before
        // doSearch.
        if (!keyword.isEmpty()) {
            this.activity.doSearch(keyword.replaceAll(this.activity.historySeparator, ""));
        }
        return true;
    }
}
