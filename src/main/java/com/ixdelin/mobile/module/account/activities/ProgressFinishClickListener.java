/*
 * A click listener that finishes the after-sale progress detail activity, returning to the screen
 * below it on the back stack.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ProgressFinishClickListener implements View.OnClickListener {

    final AfterSaleProgressDetailActivity activity;

    ProgressFinishClickListener(AfterSaleProgressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
