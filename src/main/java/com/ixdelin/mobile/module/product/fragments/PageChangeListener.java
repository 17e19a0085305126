/*
 * Tracks the category pager: it moves the type indicator to the selected page and allows
 * pull-to-refresh only while the pager is idle.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductFragment fragment;
    PageChangeListener(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Unlike IndicatorPageListener, no position is stored on the fragment; only the indicator
        // follows the page.
        fragment.typeIndicator.setPosition(position);
    }
}
