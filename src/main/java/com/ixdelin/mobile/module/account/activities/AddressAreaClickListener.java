/*
 * Tapping the address row opens the shared AddressActivity. It is started without extras or a
 * request code, so no result flows back to UserInfoActivity.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.AddressActivity;

class AddressAreaClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    AddressAreaClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressActivity.class);
        activity.startActivity(intent);
    }
}
