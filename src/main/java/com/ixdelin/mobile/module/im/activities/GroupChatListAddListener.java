/*
 * Click handler on the group chat list that opens AddGroupChatActivity; the list activity is not
 * finished, so it stays on the back stack.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.view.View;

class GroupChatListAddListener implements View.OnClickListener {

    final GroupChatListActivity activity;

    GroupChatListAddListener(GroupChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddGroupChatActivity.class);
        activity.startActivity(intent);
    }
}
