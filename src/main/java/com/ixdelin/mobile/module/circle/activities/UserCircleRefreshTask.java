package com.ixdelin.mobile.module.circle.activities;

/**
 * Deferred toolbar setup, posted to the main thread from onCreate.
 */
class UserCircleRefreshTask implements Runnable {
    final UserCircleActivity activity;

    UserCircleRefreshTask(UserCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initToolbar();
    }
}
