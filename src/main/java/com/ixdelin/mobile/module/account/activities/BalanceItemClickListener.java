/*
 * Opens the detail screen for a tapped balance row, putting the activity's entry at that position
 * into the intent as the intent_key_balance_detail_key extra.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BalanceItemClickListener implements AdapterView.OnItemClickListener {
    final BalanceInOutListActivity activity;

    BalanceItemClickListener(BalanceInOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the loaded list size are ignored, so details.get(position) is never
        // asked for an index beyond the end.
        if (position < activity.details.size()) {
            Intent intent = new Intent(activity, BalanceInOutDetailActivity.class)
                    .putExtra("intent_key_balance_detail_key", activity.details.get(position));
            activity.startActivity(intent);
        }
    }
}
