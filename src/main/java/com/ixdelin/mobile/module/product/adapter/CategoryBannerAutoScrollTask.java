/*
 * Timer task that moves the shared banner index forward by one page, wrapping to the first page
 * after the last. It then hands the actual page change to the pager's UI thread.
 */
package com.ixdelin.mobile.module.product.adapter;

import java.util.TimerTask;

class CategoryBannerAutoScrollTask extends TimerTask {
    final SecondCategoryAdapter owner;
    final CategoryViewHolder holder;

    CategoryBannerAutoScrollTask(SecondCategoryAdapter owner, CategoryViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        owner.currentPosition++;
        // For example, with 3 banners, index 2 becomes 3, which is past the last index 2, so it
        // wraps to 0.
        if (owner.currentPosition > owner.bannerCategories.size() - 1) {
            owner.currentPosition = 0;
        }
        // This task runs on the Timer's thread, and posting runs the page change on the UI thread,
        // where views may be changed.
        holder.pager.post(new CategoryBannerScrollRunnable(this));
    }
}
