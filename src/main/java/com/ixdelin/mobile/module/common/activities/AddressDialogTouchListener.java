/*
 * Dismisses a dialog of AddAddressActivity when a touch on the view it is attached to ends.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class AddressDialogTouchListener implements View.OnTouchListener {

    final AddAddressActivity activity;
    final Dialog dialog;

    AddressDialogTouchListener(AddAddressActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP dismisses, so the dialog closes on release; returning true consumes every
        // event, so the view gets no other touch handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
