/*
 * A Runnable that calls the IM activity's initToolbar, so the toolbar setup can be run later.
 */
package com.ixdelin.mobile.module.im.activities;

class IMActivityRefreshTask implements Runnable {

    final IMActivity activity;

    IMActivityRefreshTask(IMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initToolbar();
    }
}
