/*
 * Click listener that closes the given VisibleUserActivity by calling its finish method on any
 * tap.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class VisibleUserCloseListener implements View.OnClickListener {
    final VisibleUserActivity activity;

    VisibleUserCloseListener(VisibleUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
