/*
 * Keeps the adapter's shared page index and the dot indicator in step with whichever banner page
 * the pager settles on, whether it got there by a swipe or by the auto-scroll task.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerProductAdapter adapter;
    final BannerViewHolder holder;

    BannerPageChangeListener(BannerProductAdapter adapter, BannerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Syncing currentPage here means the next timer tick continues from a page the user swiped
        // to, and a tap opens the banner actually shown.
        adapter.currentPage = position;
        holder.indicator.setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
