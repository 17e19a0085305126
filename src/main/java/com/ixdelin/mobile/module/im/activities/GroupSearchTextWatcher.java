/*
 * Passes the search field's whole text to AddGroupChatActivity.filterMembers on every edit. The
 * before and after hooks do nothing.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the friend list by nickname as the search text changes.
 */
class GroupSearchTextWatcher implements TextWatcher {

    final AddGroupChatActivity activity;

    GroupSearchTextWatcher(AddGroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full current text is passed each time, so clearing the field passes an empty string.
        activity.filterMembers(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
