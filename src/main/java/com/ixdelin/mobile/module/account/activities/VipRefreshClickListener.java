/*
 * Lets a tap trigger VipActivity.refresh directly, the same refresh that VipCountDownTimer runs
 * when it expires.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class VipRefreshClickListener implements View.OnClickListener {
    final VipActivity activity;

    VipRefreshClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
