/*
 * Closes the address list screen when its back control is tapped, finishing AddressActivity
 * without setting a result.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

class AddressBackClickListener implements View.OnClickListener {

    final AddressActivity activity;

    AddressBackClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
