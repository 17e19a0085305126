/*
 * Runs when a card delete is confirmed and asks the server to delete that card.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.view.View;

import com.ixdelin.mobile.module.account.api.AccountRepository;

class MyCardDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CardLongClickListener owner;
    final int position;

    MyCardDeleteConfirmListener(CardLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The progress bar is shown until MyCardDeleteCallback hides it on either outcome.
        owner.activity.progressBar.setVisibility(View.VISIBLE);
        // Looks up the card by the position saved at long-press time and sends its objectId.
        AccountRepository.getInstance().delBankCard(owner.activity.cards.get(position)
                .getObjectId(), new MyCardDeleteCallback(this));
    }
}
