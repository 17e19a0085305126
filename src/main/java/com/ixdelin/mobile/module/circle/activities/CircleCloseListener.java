/*
 * Click listener that closes the given CircleActivity by calling its finish method on any tap.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class CircleCloseListener implements View.OnClickListener {
    final CircleActivity activity;

    CircleCloseListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
