/*
 * Runs when the delete dialog is confirmed: shows the progress overlay and asks the server to
 * delete the long-pressed address for the current user.
 */
package com.ixdelin.mobile.module.common.activities;

import android.content.DialogInterface;
import android.view.View;

import com.ixdelin.mobile.module.common.api.CommonApiManager;

class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {

    final AddressItemLongClickListener parent;
    /**
     * Row index at long-press time; AddressDeleteCallback reuses it to read and remove the same
     * row.
     */
    final int position;

    AddressDeleteConfirmListener(AddressItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        parent.activity.progressLayout.setVisibility(View.VISIBLE);
        CommonApiManager.getInstance().deleteAddress(parent.activity.userId,
                parent.activity.addresses.get(position).getId(), new AddressDeleteCallback(this));
    }
}
