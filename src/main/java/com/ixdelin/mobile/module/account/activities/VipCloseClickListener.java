/*
 * Closes VipActivity when the close control is tapped, without setting a result for the caller.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class VipCloseClickListener implements View.OnClickListener {
    final VipActivity activity;

    VipCloseClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
