/*
 * Opens MyCardActivity in selection mode so the user can pick a saved card for the withdrawal
 * form.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

class FetchMoneyCardSelectClickListener implements View.OnClickListener {
    final FetchMoneyActivity activity;

    FetchMoneyCardSelectClickListener(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyCardActivity.class);
        // This flag asks MyCardActivity to hand the chosen card back instead of only listing
        // cards.
        intent.putExtra("intent_key_from_is_select", true);
        // Request code 11 lets FetchMoneyActivity's result handling tell this pick apart from
        // other results.
        activity.startActivityForResult(intent, 11);
    }
}
