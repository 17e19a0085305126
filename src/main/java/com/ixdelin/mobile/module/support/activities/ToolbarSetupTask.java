/*
 * Runs the support screen's toolbar setup when the posted task reaches the front of the queue.
 */
package com.ixdelin.mobile.module.support.activities;

class ToolbarSetupTask implements Runnable {

    final SupportActivity activity;

    ToolbarSetupTask(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupToolbar();
    }
}
