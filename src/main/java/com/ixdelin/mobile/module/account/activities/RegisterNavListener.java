/*
 * Finishes RegisterActivity when its navigation control is tapped, leaving without registering.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class RegisterNavListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterNavListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
