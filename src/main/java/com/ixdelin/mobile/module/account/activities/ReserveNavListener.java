/*
 * Closes the reservation order list screen when the view this listener is attached to is clicked.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ReserveNavListener implements View.OnClickListener {

    final ReserveOrderActivity activity;

    ReserveNavListener(ReserveOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
