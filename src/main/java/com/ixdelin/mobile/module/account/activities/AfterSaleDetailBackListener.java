/*
 * Going back from the after-sale detail screen returns to AfterSaleActivity.
 * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of it in the task, and
 * the detail screen also finishes itself.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

class AfterSaleDetailBackListener implements View.OnClickListener {
    final AfterSaleApplyDetailActivity activity;

    AfterSaleDetailBackListener(AfterSaleApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AfterSaleActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
