/*
 * Opens the add-friend screen from the contact list: each click starts AddFriendActivity with the
 * contact list activity as context, leaving that activity on the back stack.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.view.View;

class AddFriendClickListener implements View.OnClickListener {

    final ContractListActivity activity;

    AddFriendClickListener(ContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddFriendActivity.class);
        activity.startActivity(intent);
    }
}
