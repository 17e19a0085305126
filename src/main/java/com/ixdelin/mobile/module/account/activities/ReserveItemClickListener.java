/*
 * Opens the detail screen for the tapped reservation order, passing the order object taken from
 * the activity's list. The tapped position is used directly as the index into that list.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ReserveItemClickListener implements AdapterView.OnItemClickListener {

    final ReserveOrderActivity activity;

    ReserveItemClickListener(ReserveOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
        Intent intent = new Intent(activity, ReserveOrderDetailActivity.class);
        intent.putExtra("reserve_order_intent_key", activity.orders.get(position));
        activity.startActivity(intent);
    }
}
