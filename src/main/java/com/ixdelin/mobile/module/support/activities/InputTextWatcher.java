/*
 * Toggles the chat input's two buttons after every edit: trimmed-empty text shows the add button
 * and hides send, anything else does the reverse, so one of them is visible at a time.
 */
package com.ixdelin.mobile.module.support.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the send button while there is text to send, and the add (picture) button otherwise.
 */
class InputTextWatcher implements TextWatcher {

    final ChatActivity activity;

    InputTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty; for example, three spaces keep the
        // add button showing.
        boolean empty = s.toString().trim().isEmpty();
        activity.sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.addButton.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
