/*
 * Closes OrderConfirmActivity when the attached control is tapped, by calling finish directly
 * instead of going through back handling.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    NavigationClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
