/*
 * Sends a tap on this control to DetailWebviewActivity's onBackPressed, so it acts the same as the
 * system back key.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class DetailNavigationClickListener implements View.OnClickListener {
    final DetailWebviewActivity activity;

    DetailNavigationClickListener(DetailWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
