/*
 * Dismisses the held dialog when a touch on the view this listener is attached to ends with the
 * finger lifting.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DetailAddressDialogTouchListener implements View.OnTouchListener {
    final ProductDetailActivity activity;
    final Dialog dialog;

    DetailAddressDialogTouchListener(ProductDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.dismiss();
        }
        // Returning true for the down event keeps the gesture's later events, including ACTION_UP,
        // coming to this listener.
        return true;
    }
}
