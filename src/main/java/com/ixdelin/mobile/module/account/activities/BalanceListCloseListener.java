/*
 * Click handler that finishes the balance list activity it was given, closing that screen when the
 * bound view is tapped.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class BalanceListCloseListener implements View.OnClickListener{
    final BalanceInOutListActivity activity;

    BalanceListCloseListener(BalanceInOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
