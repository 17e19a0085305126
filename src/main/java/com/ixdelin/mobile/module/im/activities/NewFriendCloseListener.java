/*
 * Click handler that closes the new-friend screen by finishing its activity.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class NewFriendCloseListener implements View.OnClickListener {

    final NewFriendActivity activity;

    NewFriendCloseListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
