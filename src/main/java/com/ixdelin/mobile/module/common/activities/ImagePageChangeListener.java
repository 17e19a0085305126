/*
 * Keeps ImageSlideViewerActivity's indicator in step with its ViewPager: each page that becomes
 * selected is passed on as the indicator's current item.
 */
package com.ixdelin.mobile.module.common.activities;

import android.support.v4.view.ViewPager;

/**
 * Moves the indicator to the page shown.
 */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ImageSlideViewerActivity activity;

    ImagePageChangeListener(ImageSlideViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.setCurrentItem(position);
    }
}
