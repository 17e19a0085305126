/*
 * Finishes PointsDetailActivity when its back control is tapped; nothing else is saved or
 * returned.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class PointsDetailBackClickListener implements View.OnClickListener {
    final PointsDetailActivity activity;

    PointsDetailBackClickListener(final PointsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
