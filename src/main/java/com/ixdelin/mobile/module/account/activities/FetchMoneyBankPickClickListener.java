/*
 * Click handler for the bank field; it offers the bank names that FetchMoneyBankCallback loaded
 * into bankNames.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class FetchMoneyBankPickClickListener implements View.OnClickListener {
    final FetchMoneyActivity activity;

    FetchMoneyBankPickClickListener(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the bank list has arrived and holds at least one name.
        if (activity.bankNames == null || activity.bankNames.length <= 0) {
            return;
        }
        // A bank picked by hand replaces a card chosen earlier, so that card's data is cleared
        // from the form first.
        if (activity.selectedCard != null && activity.cardSelected) {
            activity.clearForm();
        }
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setSingleChoiceItems(activity.bankNames, -1, new FetchMoneyBankSelectListener(this))
                .show();
    }
}
