/*
 * Finishes RequireInfoActivity when its navigation control is tapped; no result is set here.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class RequireNavListener implements View.OnClickListener {
    final RequireInfoActivity activity;

    RequireNavListener(final RequireInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
