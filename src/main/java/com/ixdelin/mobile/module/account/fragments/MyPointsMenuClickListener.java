/*
 * Starts MyPointsActivity from the account fragment's context when the points menu item is
 * clicked. It does the same as MyPointsClickListener and passes no extras.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.MyPointsActivity;

class MyPointsMenuClickListener implements View.OnClickListener {
    final AccountFragment fragment;
    MyPointsMenuClickListener(AccountFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, MyPointsActivity.class);
        fragment.startActivity(intent);
    }
}
