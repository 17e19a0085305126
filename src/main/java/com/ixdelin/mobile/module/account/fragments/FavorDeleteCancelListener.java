/*
 * Negative-button handler for the favorite delete dialog: it only dismisses the dialog, so the
 * favorite list and server stay untouched.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.DialogInterface;

class FavorDeleteCancelListener implements DialogInterface.OnClickListener {

    final FavorItemLongClickListener longClick;

    FavorDeleteCancelListener(FavorItemLongClickListener longClick) {
        this.longClick = longClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
