/*
 * Forwards a tap on the payment channel list to payAdapter.select, using the tapped row's position
 * as the selection.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;
import android.widget.AdapterView;

class PayChannelClickListener implements AdapterView.OnItemClickListener {
    final FillMoneyActivity activity;

    PayChannelClickListener(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.payAdapter.setSelectedIndex(position);
    }
}
