/*
 * Closes AddCardActivity on back without a result, so the caller receives no card info.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class AddCardBackListener implements View.OnClickListener {
    final AddCardActivity activity;

    AddCardBackListener(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
