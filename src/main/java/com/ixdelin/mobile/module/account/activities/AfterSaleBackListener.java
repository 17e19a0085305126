/*
 * Closes AfterSaleActivity when its back control is tapped, returning to the screen below it.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class AfterSaleBackListener implements View.OnClickListener {
    final AfterSaleActivity activity;

    AfterSaleBackListener(AfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
