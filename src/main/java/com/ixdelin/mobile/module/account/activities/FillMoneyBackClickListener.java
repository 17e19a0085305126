/*
 * Click handler that finishes the FillMoneyActivity it was built with, leaving the top-up screen.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class FillMoneyBackClickListener implements View.OnClickListener {
    final FillMoneyActivity activity;

    FillMoneyBackClickListener(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
