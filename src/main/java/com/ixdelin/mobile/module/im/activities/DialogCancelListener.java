/*
 * Negative-button handler for the leave-group dialog; it only dismisses the dialog, so no delete
 * or exit request is sent.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final GroupInfoLeaveClickListener parent;

    DialogCancelListener(GroupInfoLeaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
