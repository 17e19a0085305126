/*
 * Opens the bank picker for AddCardActivity using the names filled in by BankListCallback. While
 * bankNames is null or empty, for example before the list arrives, a tap does nothing.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class BankSelectListener implements View.OnClickListener {
    final AddCardActivity activity;

    BankSelectListener(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bankNames != null && activity.bankNames.length > 0) {
            new android.support.v7.app.AlertDialog.Builder(activity)
                    .setSingleChoiceItems(activity.bankNames, -1, new BankPickItemListener(this))
                    .show();
        }
    }
}
