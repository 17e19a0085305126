/*
 * Starts image picking, including any storage permission request, when the chat's add button is
 * clicked.
 */
package com.ixdelin.mobile.module.support.activities;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {

    final ChatActivity activity;

    PickImageClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickImages();
    }
}
