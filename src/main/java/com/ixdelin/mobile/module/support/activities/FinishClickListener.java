/*
 * Closes the support screen by calling finish on it when the toolbar's navigation icon is clicked.
 */
package com.ixdelin.mobile.module.support.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final SupportActivity activity;

    FinishClickListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
