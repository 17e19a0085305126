/*
 * Sends the trimmed input as a text message (type 0) and clears the field; blank or
 * whitespace-only input is not sent and only refocuses the field.
 */
package com.ixdelin.mobile.module.support.activities;

import android.text.TextUtils;
import android.view.View;

class SendClickListener implements View.OnClickListener {

    final ChatActivity activity;

    SendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            activity.inputEditText.requestFocus();
        } else {
            activity.inputEditText.setText("");
            activity.sendMessage(text, 0);
        }
    }
}
