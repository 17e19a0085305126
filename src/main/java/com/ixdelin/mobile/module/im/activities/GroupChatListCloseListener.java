/*
 * Click handler that closes the group chat list by finishing its activity.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class GroupChatListCloseListener implements View.OnClickListener {

    final GroupChatListActivity activity;

    GroupChatListCloseListener(GroupChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
