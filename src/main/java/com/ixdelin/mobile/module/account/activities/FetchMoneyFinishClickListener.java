/*
 * Click handler that finishes the FetchMoneyActivity it was built with, leaving the withdrawal
 * screen without submitting anything.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class FetchMoneyFinishClickListener implements View.OnClickListener {
    final FetchMoneyActivity activity;

    FetchMoneyFinishClickListener(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
