/*
 * Records the tapped row position as the selected payment channel in PayActivity's adapter, which
 * PayButtonClickListener reads when the pay button is tapped.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;
import android.widget.AdapterView;

class PayChannelItemClickListener implements AdapterView.OnItemClickListener {

    final PayActivity activity;

    PayChannelItemClickListener(PayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectedIndex(position);
    }
}
