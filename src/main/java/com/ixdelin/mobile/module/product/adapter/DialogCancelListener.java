/*
 * Closes the delivery-method dialog when its cancel button is pressed, leaving the group's chosen
 * express code as it was.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    private final ExpressClickListener parent;

    DialogCancelListener(ExpressClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
