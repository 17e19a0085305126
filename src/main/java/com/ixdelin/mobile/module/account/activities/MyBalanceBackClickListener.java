/*
 * Click handler that finishes the MyBalanceActivity it was built with.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class MyBalanceBackClickListener implements View.OnClickListener {
    final MyBalanceActivity activity;

    MyBalanceBackClickListener(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
