/*
 * First step of deleting one cart item. It closes the current dialog and opens a second
 * confirmation, whose positive button removes the item and whose negative button only closes it.
 * It holds the fragment and item position, which the two child listeners read through their parent
 * reference.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.R;

class DeleteItemConfirmDialogListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;
    final int position;

    DeleteItemConfirmDialogListener(CartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(Strings.dialog_cart_delete_confirm_notice);
        builder.setPositiveButton(Strings.dialog_cart_delete_confirm_sure, new ConfirmDeleteItemListener(this));
        builder.setNegativeButton(Strings.dialog_cart_delete_confirm_cancel, new CancelDeleteItemListener(this));
        builder.create().show();
    }
}
