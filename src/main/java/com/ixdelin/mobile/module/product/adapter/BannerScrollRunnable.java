/*
 * Runs on the pager's thread once the timer task posts it, moving the pager to the page index the
 * task just computed.
 */
package com.ixdelin.mobile.module.product.adapter;

class BannerScrollRunnable implements Runnable {
    final BannerAutoScrollTask task;

    BannerScrollRunnable(BannerAutoScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.pager.setCurrentItem(task.adapter.currentPage);
    }
}
