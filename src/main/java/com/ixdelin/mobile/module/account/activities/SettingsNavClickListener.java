/*
 * Closes the settings screen when the view this listener is attached to is clicked.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class SettingsNavClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsNavClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
