/*
 * Positive-button handler for deleting one favorite: it shows the progress bar and asks
 * AccountRepository to delete the item, with FavorDeleteCallback handling the reply.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.ixdelin.mobile.module.account.api.AccountRepository;

class FavorDeleteConfirmListener implements DialogInterface.OnClickListener {

    final FavorItemLongClickListener parent;
    /**
     * Index into fragment.favors captured at long-press time; FavorDeleteCallback removes this
     * same index on success.
     */
    final int position;

    FavorDeleteConfirmListener(FavorItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.fragment.progressBar.setVisibility(View.VISIBLE);
        AccountRepository.getInstance().deleteFavor(parent.fragment.userToken,
                parent.fragment.favors.get(position).getSelfId(), new FavorDeleteCallback(this));
    }
}
