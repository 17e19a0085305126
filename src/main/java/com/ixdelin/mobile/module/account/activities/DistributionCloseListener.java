/*
 * Click handler that finishes the distribution activity it was given, closing that screen when the
 * bound view is tapped.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class DistributionCloseListener implements View.OnClickListener {
    final DistributionActivity activity;

    DistributionCloseListener(DistributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
