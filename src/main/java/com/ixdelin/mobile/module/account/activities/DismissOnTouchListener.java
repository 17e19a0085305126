/*
 * A touch listener that dismisses the given dialog when the finger is lifted.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {

    final AfterSaleReturnActivity activity;
    final Dialog dialog;

    DismissOnTouchListener(AfterSaleReturnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.dismiss();
        }
        // Returning true consumes every event, including down and move, so the view does not also
        // handle the touch itself.
        return true;

    }
}
