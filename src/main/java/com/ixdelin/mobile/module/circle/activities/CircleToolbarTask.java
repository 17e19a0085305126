/*
 * Runnable that calls initToolbar on the given CircleActivity, so toolbar setup can be posted to
 * run later.
 */
package com.ixdelin.mobile.module.circle.activities;

class CircleToolbarTask implements Runnable {
    final CircleActivity activity;

    CircleToolbarTask(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initToolbar();
    }
}
