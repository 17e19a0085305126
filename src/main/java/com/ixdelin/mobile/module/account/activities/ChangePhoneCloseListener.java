/*
 * Click handler that finishes the change-phone activity it was given, closing that screen when the
 * bound view is tapped.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ChangePhoneCloseListener implements View.OnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneCloseListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
