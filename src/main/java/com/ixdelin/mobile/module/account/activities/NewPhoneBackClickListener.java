/*
 * Closes NewPhoneActivity when its back control is tapped, without setting a result here.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class NewPhoneBackClickListener implements View.OnClickListener {
    final NewPhoneActivity activity;

    NewPhoneBackClickListener(final NewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
