/*
 * Receives the chosen entry of the bank list opened by FetchMoneyBankPickClickListener.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;

class FetchMoneyBankSelectListener implements DialogInterface.OnClickListener {
    final FetchMoneyBankPickClickListener parent;

    FetchMoneyBankSelectListener(FetchMoneyBankPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index "which" points into the same bankNames that was offered, so it maps straight
        // to a bank name.
        parent.activity.bankText.setText(parent.activity.bankNames[which]);
        dialog.dismiss();
    }
}
