/*
 * Click handler that forwards every tap to ChatActivity.pickImages, ignoring which view was
 * clicked.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ButtonClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickImages();
    }
}
