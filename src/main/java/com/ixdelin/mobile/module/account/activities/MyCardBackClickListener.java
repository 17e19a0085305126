/*
 * Click handler that finishes the MyCardActivity it was built with.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class MyCardBackClickListener implements View.OnClickListener {
    final MyCardActivity activity;

    MyCardBackClickListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
