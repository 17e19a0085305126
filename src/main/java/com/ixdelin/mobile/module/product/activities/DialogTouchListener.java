/*
 * Touch listener that dismisses the given dialog once a touch is lifted over the view it is
 * attached to.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DialogTouchListener implements View.OnTouchListener {
    final ProductDetailActivity activity;
    final Dialog dialog;

    DialogTouchListener(ProductDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.dismiss();
        }
        // Returning true consumes every event, including ACTION_DOWN, which is what makes the
        // later ACTION_UP reach this listener.
        return true;
    }
}
