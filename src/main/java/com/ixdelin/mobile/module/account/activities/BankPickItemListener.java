/*
 * Writes the chosen bank name into bankView and dismisses the picker; the clicked position indexes
 * the same bankNames array shown in the list.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;

class BankPickItemListener implements DialogInterface.OnClickListener {
    final BankSelectListener owner;

    BankPickItemListener(BankSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.bankView.setText(this.owner.activity.bankNames[which]);
        dialog.dismiss();
    }
}
