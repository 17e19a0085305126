/*
 * Keeps the guide's page indicator in step with the pager. It arms the guide activity's auto-enter
 * task only while the last page is shown. The task shares the activity's handler and runnable with
 * the skip listener.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.support.v4.view.ViewPager;

import com.ixdelin.mobile.module.common.widget.Indicator;

import java.util.ArrayList;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guideActivity;
    final Indicator indicator;
    final ArrayList pages;

    GuidePageChangeListener(GuideActivity guideActivity, Indicator indicator, ArrayList pages) {
        this.guideActivity = guideActivity;
        this.indicator = indicator;
        this.pages = pages;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        indicator.setSelectedPosition(position);
        // On the last page, leave the guide automatically after a delay
        if (position == pages.size() - 1) {
            // For example, with 4 pages, selecting position 3 schedules the runnable five seconds
            // later.
            guideActivity.handler.postDelayed(guideActivity.autoEnterRunnable, 5000L);
        } else {
            // Moving off the last page cancels a pending auto-enter, so swiping back stops the
            // timer.
            guideActivity.handler.removeCallbacks(guideActivity.autoEnterRunnable);
        }

    }

    public void onPageScrollStateChanged(int state) {
    }
}
