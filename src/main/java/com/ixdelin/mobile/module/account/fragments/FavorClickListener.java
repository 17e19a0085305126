/*
 * Starts FavorActivity from the account fragment's context when the favourites entry is clicked.
 * One intent is started, with no extras.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.FavorActivity;

/**
 * 我的收藏点击事件
 */
class FavorClickListener implements View.OnClickListener {
    final AccountFragment fragment;
    FavorClickListener(AccountFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, FavorActivity.class);
        fragment.startActivity(intent);
    }
}
