/*
 * Send-button handler that clears the field and sends the trimmed input text through sendMessage,
 * or only refocuses the field when nothing is left after trimming.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.TextUtils;
import android.view.View;

class SendClickListener implements View.OnClickListener {

    final ChatActivity activity;

    SendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String msg = activity.sendEdit.getText().toString().trim();
        // Whitespace-only text trims to empty and sends nothing; "  hi " is sent as "hi".
        if (TextUtils.isEmpty(msg)) {
            activity.sendEdit.requestFocus();
        } else {
            activity.sendEdit.setText("");
            activity.sendMessage(msg, 0);
        }
    }
}
