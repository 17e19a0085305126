/*
 * Starts saving the address form: puts the screen into a busy state and hands the typed name,
 * phone and street to saveAddress.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

class AddAddressSaveClickListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressSaveClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        // The button is blanked and disabled so a second tap cannot send a second save; the save
        // callbacks call resetConfirmButton on failure.
        activity.confirmButton.setText("");
        activity.confirmButton.setEnabled(false);
        String name = activity.nameEdit.getText().toString();
        String phone = activity.telEdit.getText().toString();
        String street = activity.streetEdit.getText().toString();
        activity.saveAddress(name, phone, street);
    }
}
