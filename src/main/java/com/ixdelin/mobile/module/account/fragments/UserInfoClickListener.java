/*
 * Click handler that opens UserInfoActivity with the account fragment's context;
 * AvatarClickListener opens the same screen when the user has no icon.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.UserInfoActivity;

class UserInfoClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    UserInfoClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, UserInfoActivity.class);
        fragment.startActivity(intent);
    }
}
