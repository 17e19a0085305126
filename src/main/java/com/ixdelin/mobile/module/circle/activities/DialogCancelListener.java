/*
 * Negative-button handler of the delete-friend confirmation dialog; it only dismisses the dialog,
 * leaving the relation untouched.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final FriendActionClickListener parent;

    DialogCancelListener(FriendActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
