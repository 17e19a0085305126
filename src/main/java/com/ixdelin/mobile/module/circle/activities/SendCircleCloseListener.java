/*
 * Click listener that closes the given SendCircleActivity by calling its finish method on any tap.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class SendCircleCloseListener implements View.OnClickListener {
    final SendCircleActivity activity;

    SendCircleCloseListener(SendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
