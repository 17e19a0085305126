/*
 * Starts MyPointsActivity from the account fragment's context when the points entry is clicked,
 * passing no extras.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.MyPointsActivity;

class MyPointsClickListener implements View.OnClickListener {
    final AccountFragment fragment;
    MyPointsClickListener(AccountFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.context, MyPointsActivity.class));
    }
}
