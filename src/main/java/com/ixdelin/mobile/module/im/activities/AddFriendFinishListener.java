/*
 * Closes the add-friend screen on click by finishing the activity it was built with.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class AddFriendFinishListener implements View.OnClickListener {

    final AddFriendActivity activity;

    AddFriendFinishListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
