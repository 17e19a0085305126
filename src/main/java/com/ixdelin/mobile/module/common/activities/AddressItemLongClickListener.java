/*
 * Offers deletion of an address row by long-press, only outside select mode, by showing a dialog
 * wired to the confirm and cancel listeners.
 */
package com.ixdelin.mobile.module.common.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.common.CommonResourceIds;

class AddressItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final AddressActivity activity;

    AddressItemLongClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        boolean consumed = false;
        if (!activity.selectMode) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(CommonResourceIds.address_del_dialog_message))
                    .setPositiveButton(activity.getString(CommonResourceIds.address_del_dialog_confirm),
                            new AddressDeleteConfirmListener(this, position))
                    .setNegativeButton(CommonResourceIds.address_del_dialog_cancel,
                            new AddressDeleteCancelListener(this))
                    .show();
            // Returning true consumes the long-press so no item click follows; in select mode
            // false is returned and normal click handling goes on.
            consumed = true;
        }
        return consumed;
    }
}
