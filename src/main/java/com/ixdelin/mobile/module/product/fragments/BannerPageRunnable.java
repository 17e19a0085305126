/*
 * Moves the fragment's banner pager to the position that the scroll task last wrote; the task
 * posts it to the fragment's handler.
 */
package com.ixdelin.mobile.module.product.fragments;

class BannerPageRunnable implements Runnable {
    final BannerAutoScrollTask task;
    BannerPageRunnable(BannerAutoScrollTask task) { this.task = task; }

    @Override
    public void run() {
        task.fragment.bannerPager.setCurrentItem(task.fragment.bannerPosition);
    }
}
