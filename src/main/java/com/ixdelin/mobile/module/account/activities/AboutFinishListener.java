/*
 * Click handler that closes the about screen by finishing the activity it was given; it holds no
 * other state.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class AboutFinishListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutFinishListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
