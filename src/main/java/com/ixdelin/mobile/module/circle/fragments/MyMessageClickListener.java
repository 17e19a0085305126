/*
 * Starts MyMessageActivity from the owning UserHomeFragment on click; setupToolbar attaches it to
 * the message_list button only on the signed-in user's own page.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.circle.activities.MyMessageActivity;

class MyMessageClickListener implements View.OnClickListener {
    final UserHomeFragment fragment;

    MyMessageClickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), MyMessageActivity.class);
        fragment.startActivity(intent);
    }
}
