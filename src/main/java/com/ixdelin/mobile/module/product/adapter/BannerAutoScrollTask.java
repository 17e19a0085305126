/*
 * Timer task that steps the adapter's shared banner page index and posts the pager move to the
 * view's thread.
 */
package com.ixdelin.mobile.module.product.adapter;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {
    final BannerProductAdapter adapter;
    final BannerViewHolder holder;

    BannerAutoScrollTask(BannerProductAdapter adapter, BannerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        adapter.currentPage++;
        // Wraps to the first banner: with 3 banners, page 2 becomes 3, which exceeds 2, so it
        // resets to 0.
        if (adapter.currentPage > (adapter.banners.size() - 1)) {
            adapter.currentPage = 0;
        }
        holder.pager.post(new BannerScrollRunnable(this));
    }
}
