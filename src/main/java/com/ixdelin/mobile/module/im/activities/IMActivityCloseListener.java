/*
 * Click handler that closes the IM screen by finishing its activity.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

class IMActivityCloseListener implements View.OnClickListener {

    final IMActivity activity;

    IMActivityCloseListener(IMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
