/*
 * Keeps emojiIndicator and refreshLayout in step with a ViewPager: the indicator follows the
 * selected page, and refreshLayout is enabled only while the pager is idle, not while it is
 * dragging or settling.
 */
package com.ixdelin.mobile.module.im.activities;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ChatActivity activity;

    PageChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.emojiIndicator.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
