/*
 * Closes ChatActivity on any click of the view this listener is set on, whichever view that is.
 */
package com.ixdelin.mobile.module.support.activities;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final ChatActivity activity;

    NavigationClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
