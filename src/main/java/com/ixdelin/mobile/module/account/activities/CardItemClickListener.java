/*
 * Handles a tap on a card row by returning that card to the caller and closing the card list.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CardItemClickListener implements AdapterView.OnItemClickListener {
    final MyCardActivity activity;

    CardItemClickListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen card is sent back as a Serializable extra with RESULT_OK, which is how
        // FetchMoneyCardSelectClickListener's request gets its card.
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("intent_key_card_info", activity.cards.get(position)));
        activity.finish();
    }
}
