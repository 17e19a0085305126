package com.ixdelin.mobile.module.circle.activities;

/**
 * Deferred toolbar setup, posted to the main thread from onCreate.
 */
class UserCircleToolbarTask implements Runnable {
    final UserCircleActivity activity;

    UserCircleToolbarTask(UserCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initToolbar();
    }
}
