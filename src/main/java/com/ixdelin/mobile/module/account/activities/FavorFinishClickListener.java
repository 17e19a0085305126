/*
 * Click handler that closes the FavorActivity it was built with, so whatever view it is attached
 * to acts as a back button.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class FavorFinishClickListener implements View.OnClickListener {
    final FavorActivity activity;

    FavorFinishClickListener(FavorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
