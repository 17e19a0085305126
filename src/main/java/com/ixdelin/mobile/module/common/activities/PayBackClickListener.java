/*
 * Routes the toolbar's up arrow to onBackPressed, so PayActivity's back handling applies just as
 * for the system back key.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

class PayBackClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayBackClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
