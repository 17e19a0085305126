/*
 * Dismisses the delete confirmation dialog when its cancel button is tapped, so the address list
 * and the server stay unchanged.
 */
package com.ixdelin.mobile.module.common.activities;

import android.content.DialogInterface;

class AddressDeleteCancelListener implements DialogInterface.OnClickListener {

    final AddressItemLongClickListener parent;

    AddressDeleteCancelListener(AddressItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
