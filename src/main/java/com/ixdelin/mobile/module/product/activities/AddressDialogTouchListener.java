/*
 * Closes the address dialog when a touch on the attached view ends. It returns true for every
 * event, so touches there never reach the view's own click handling.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class AddressDialogTouchListener implements View.OnTouchListener {
    final OrderConfirmActivity activity;
    final Dialog dialog;

    AddressDialogTouchListener(OrderConfirmActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
