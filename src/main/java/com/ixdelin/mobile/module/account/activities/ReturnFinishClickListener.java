/*
 * A click listener that finishes the after-sale return activity whenever its view is clicked.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ReturnFinishClickListener implements View.OnClickListener {

    final AfterSaleReturnActivity activity;

    ReturnFinishClickListener(AfterSaleReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
