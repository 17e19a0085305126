/*
 * Click listener that closes the given CircleDetailActivity by calling its finish method on any
 * tap.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

class CircleDetailCloseListener implements View.OnClickListener {
    final CircleDetailActivity activity;

    CircleDetailCloseListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
