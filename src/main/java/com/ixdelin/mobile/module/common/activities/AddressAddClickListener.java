/*
 * Opens AddAddressActivity from the address list for a new address, using request code 10 so its
 * result can be told apart when it returns.
 */
package com.ixdelin.mobile.module.common.activities;

import android.content.Intent;
import android.view.View;

class AddressAddClickListener implements View.OnClickListener {

    final AddressActivity activity;

    AddressAddClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        activity.startActivityForResult(intent, 10);
    }
}
