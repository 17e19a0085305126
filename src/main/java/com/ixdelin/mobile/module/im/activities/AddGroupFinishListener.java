/*
 * Click listener that closes AddGroupChatActivity and does nothing else.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class AddGroupFinishListener implements View.OnClickListener {

    final AddGroupChatActivity activity;

    AddGroupFinishListener(AddGroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
