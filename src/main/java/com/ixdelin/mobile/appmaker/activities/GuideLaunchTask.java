/*
 * Unless the given guide activity is already finishing, opens MainActivity and then finishes the
 * guide screen, so the guide is removed from the back stack.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.content.Intent;

class GuideLaunchTask implements Runnable {
    final GuideActivity activity;

    GuideLaunchTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
    }
}
