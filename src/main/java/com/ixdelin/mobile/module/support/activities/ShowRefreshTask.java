/*
 * Turns the pull-to-refresh spinner on; posted with a delay while the first history page loads.
 */
package com.ixdelin.mobile.module.support.activities;

class ShowRefreshTask implements Runnable {

    final ChatActivity activity;

    ShowRefreshTask(ChatActivity activity) {
        this.activity = activity;
    }

   @Override
   public void run() {
        activity.refreshLayout.setRefreshing(true);
   }
}
