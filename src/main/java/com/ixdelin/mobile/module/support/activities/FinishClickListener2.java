package com.ixdelin.mobile.module.support.activities;

import android.view.View;

/**
 * Closes the chat screen when the bound view is clicked.
 */
class FinishClickListener2 implements View.OnClickListener {
    final ChatActivity activity;

    FinishClickListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
