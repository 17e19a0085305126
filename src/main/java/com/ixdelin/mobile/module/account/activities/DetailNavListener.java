/*
 * Closes the order detail screen when the view this listener is attached to is clicked.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class DetailNavListener implements View.OnClickListener {

    final ReserveOrderDetailActivity activity;

    DetailNavListener(ReserveOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
