/*
 * Closes the info screen when the view this listener is attached to is clicked, setting no result
 * here.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class RequireLoginClickListener implements View.OnClickListener {

    final RequireInfoActivity activity;

    RequireLoginClickListener(RequireInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
