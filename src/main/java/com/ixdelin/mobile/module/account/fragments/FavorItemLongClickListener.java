/*
 * Long-pressing a favorite opens a confirm dialog; the positive button hands the pressed position
 * to FavorDeleteConfirmListener and the negative button only closes the dialog.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.account.StringResourceIds;

class FavorItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FavorFragment fragment;

    FavorItemLongClickListener(FavorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new android.support.v7.app.AlertDialog.Builder(fragment.getActivity())
                .setMessage(fragment.getString(StringResourceIds.favor_del_dialog_message))
                .setPositiveButton(fragment.getString(StringResourceIds.favor_del_dialog_confirm),
                        new FavorDeleteConfirmListener(this,position))
                .setNegativeButton(StringResourceIds.favor_del_dialog_cancel,
                        new FavorDeleteCancelListener(this))
                .show();
        // Returning true tells the AdapterView the long press was consumed, so no ordinary item
        // click follows it.
        return true;
    }
}
