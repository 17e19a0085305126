/*
 * Click handler that finishes the balance detail activity it holds, so tapping the bound view
 * closes that screen.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class BalanceDetailCloseListener implements View.OnClickListener {
    final BalanceInOutDetailActivity activity;

    BalanceDetailCloseListener(BalanceInOutDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
