/*
 * Click handler that has AboutActivity open its disclaimerUrl through openWebPage, passing along
 * the text currently shown in disclaimerView.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class AboutDisclaimerClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutDisclaimerClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openWebPage(activity.disclaimerUrl, activity.disclaimerView.getText().toString());
    }
}
