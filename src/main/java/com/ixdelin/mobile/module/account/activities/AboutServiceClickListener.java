/*
 * Click handler that has AboutActivity open its serviceUrl through openWebPage, passing along the
 * text currently shown in serviceView.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class AboutServiceClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutServiceClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openWebPage(activity.serviceUrl, activity.serviceView.getText().toString());
    }
}
