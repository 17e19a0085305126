/*
 * Opens the area picker dialog of AddAddressActivity through showAreaDialog when the region row is
 * tapped.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

class AddAddressRegionClickListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressRegionClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAreaDialog();
    }
}
