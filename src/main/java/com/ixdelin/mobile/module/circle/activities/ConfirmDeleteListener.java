/*
 * Handles the delete dialog's confirm button. It asks the ShuoShuo manager to delete the current
 * circle for currentUserId, with DeleteShuoShuoHandler reporting the result. The dialog is
 * dismissed at once, without waiting for that result.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.DialogInterface;

import com.dalvomex.social.MLHermes;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteCircleClickListener parent;

    ConfirmDeleteListener(DeleteCircleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MLHermes.getShuoShuoManager().deleteShuoShuo(parent.activity.currentUserId, parent.activity.circle.getObjectId(), new DeleteShuoShuoHandler(this));
        dialog.dismiss();
    }
}
