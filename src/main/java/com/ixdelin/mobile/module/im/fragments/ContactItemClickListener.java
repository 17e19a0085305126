/*
 * Opens UserInfoActivity for the tapped contact row and passes the Member as the Serializable
 * extra "member". Taps on the header row are ignored.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.im.activities.UserInfoActivity;

import java.io.Serializable;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactFragment fragment;

    ContactItemClickListener(ContactFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        // position 0 is the list header view
        intent.putExtra("member", (Serializable) fragment.members.get(position - 1));
        fragment.startActivity(intent);
    }
}
