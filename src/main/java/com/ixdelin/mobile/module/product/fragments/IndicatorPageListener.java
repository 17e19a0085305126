/*
 * Keeps the pager and the fragment in step: it records the selected page as the shared banner
 * position and moves the indicator dot there. It also turns pull-to-refresh off while the pager is
 * being dragged or settling.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.support.v4.view.ViewPager;

import com.ixdelin.mobile.module.common.widget.Indicator;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final ProductFragment fragment;
    final Indicator indicator;
    IndicatorPageListener(ProductFragment fragment, Indicator indicator) { this.fragment = fragment; this.indicator = indicator; }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Refresh is disabled during dragging or settling and comes back once the pager is idle.
        fragment.refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Writing the position back lets the auto-scroll task continue from the page the user
        // swiped to.
        fragment.bannerPosition = position;
        indicator.setPosition(position);
    }
}
