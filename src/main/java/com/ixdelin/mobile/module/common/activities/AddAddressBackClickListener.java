/*
 * Closes the add-address screen when its back control is tapped, by finishing AddAddressActivity
 * without setting a result here.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

class AddAddressBackClickListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressBackClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
