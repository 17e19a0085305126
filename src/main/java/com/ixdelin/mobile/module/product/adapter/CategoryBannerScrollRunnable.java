/*
 * Runs on the pager's UI thread and moves the banner pager to the index that CategoryBannerAutoScrollTask
 * has just computed.
 */
package com.ixdelin.mobile.module.product.adapter;

class CategoryBannerScrollRunnable implements Runnable {
    final CategoryBannerAutoScrollTask task;

    CategoryBannerScrollRunnable(CategoryBannerAutoScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The index is read when this runs, not when it was posted.
        task.holder.pager.setCurrentItem(task.owner.currentPosition);
    }
}
