/*
 * Keeps the shared page index and the dot indicator in step with the banner pager. Whenever a page
 * is selected, by swipe or by the auto-scroll timer, SecondCategoryAdapter.currentPosition and the
 * holder's indicator take that position.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final SecondCategoryAdapter adapter;
    final CategoryViewHolder holder;

    BannerPageListener(SecondCategoryAdapter adapter, CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Storing the index lets the next timer tick continue from a page the user swiped to.
        adapter.currentPosition = position;
        holder.indicator.setCurrent(position);
    }
}
