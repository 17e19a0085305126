/*
 * Closes the chat details screen on click by finishing the ChatInfoActivity it holds.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class ChatInfoFinishClickListener implements View.OnClickListener {

    final ChatInfoActivity activity;

    ChatInfoFinishClickListener(ChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
