/*
 * Click handler that finishes the MyPointsActivity it was built with.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class MyPointsBackClickListener implements View.OnClickListener{
    final MyPointsActivity activity;

    MyPointsBackClickListener(MyPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
