/*
 * Opens the forum's MyForumActivity, looked up by class name at runtime; if that class cannot be
 * found the exception is swallowed and the tap does nothing.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

class ForumClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    ForumClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent myForum = new Intent(fragment.context, Class.forName("com.ixdelin.mobile.module.forum.activities.MyForumActivity"));
            fragment.startActivity(myForum);
        } catch (Exception ignored) {
        }
    }
}
