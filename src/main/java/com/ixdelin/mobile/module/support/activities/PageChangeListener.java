/*
 * Keeps the emoji pager in step with the screen: the page indicator follows the selected page, and
 * pull-to-refresh is turned off while the pager is dragged or settling, then back on once idle.
 */
package com.ixdelin.mobile.module.support.activities;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ChatActivity activity;

    PageChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.setCurrentPosition(position);
    }
}
