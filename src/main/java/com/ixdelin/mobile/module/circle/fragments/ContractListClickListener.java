/*
 * Opens ContractListActivity from the owning UserHomeFragment on click; setupToolbar attaches it
 * to the follower_list button only when the viewed user is the signed-in userId.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.circle.activities.ContractListActivity;

class ContractListClickListener implements View.OnClickListener {
    final UserHomeFragment fragment;

    ContractListClickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ContractListActivity.class);
        fragment.startActivity(intent);
    }
}
