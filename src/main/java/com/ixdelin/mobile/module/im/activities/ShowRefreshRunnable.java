/*
 * Runnable that sets ChatActivity's refreshLayout to the refreshing state when run.
 */
package com.ixdelin.mobile.module.im.activities;

class ShowRefreshRunnable implements Runnable {

    final ChatActivity activity;

    ShowRefreshRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
    }
}
