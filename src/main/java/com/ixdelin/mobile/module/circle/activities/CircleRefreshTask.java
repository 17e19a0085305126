package com.ixdelin.mobile.module.circle.activities;

/**
 * Posted to run the activity's initToolbar later on the main thread.
 */
class CircleRefreshTask implements Runnable {
    final CircleActivity activity;

    CircleRefreshTask(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initToolbar();
    }
}
