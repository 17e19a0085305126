package com.ixdelin.mobile.module.circle.adapter;

import android.content.DialogInterface;

import com.dalvomex.social.MLHermes;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Creates a new instance of this listener.
     */
    DeleteConfirmListener(CircleDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    final CircleDeleteListener deleteListener;


    @Override
    public void onClick(final DialogInterface dialogInterface, int i) {
        // The request names the post by its object id under adapter.userId. The dialog closes at
        // once, before the server answers.
        MLHermes.getShuoShuoManager().deleteShuoShuo(deleteListener.adapter.userId, deleteListener.circle.getObjectId(), new DeleteShuoShuoHandler(this));
        dialogInterface.dismiss();
    }
}
