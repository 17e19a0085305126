/*
 * Runs on the pager's UI thread and moves the banner pager to the index that BannerAutoScrollTask2
 * has just computed.
 */
package com.ixdelin.mobile.module.product.adapter;

class BannerScrollRunnable2 implements Runnable {
    final BannerAutoScrollTask2 task;

    BannerScrollRunnable2(BannerAutoScrollTask2 scrollTask) {
        task = scrollTask;
    }

    @Override
    public void run() {
        // The index is read when this runs, not when it was posted.
        task.holder.pager.setCurrentItem(task.owner.currentPosition);
    }
}
