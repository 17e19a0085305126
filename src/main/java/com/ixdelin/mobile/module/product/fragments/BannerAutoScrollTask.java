/*
 * Advances the fragment's shared banner position on each timer run, wrapping to 0 past the last
 * banner, then posts the page change through the fragment's handler.
 */
package com.ixdelin.mobile.module.product.fragments;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {
    final ProductFragment fragment;
    BannerAutoScrollTask(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.bannerPosition++;
        // With 3 banners, position 2 becomes 3, which exceeds 2, so it wraps back to 0.
        if (fragment.bannerPosition > fragment.banners.size() - 1) {
            fragment.bannerPosition = 0;
        }
        // The pager is not moved from the timer thread here; the handler runs the move later.
        fragment.handler.post(new BannerPageRunnable(this));
    }
}
