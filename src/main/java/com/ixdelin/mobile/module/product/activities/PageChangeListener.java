package com.ixdelin.mobile.module.product.activities;

import android.support.v4.view.ViewPager;

/**
 * Image pager listener of ProductDetailActivity: the indicator counts pages from 1.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ProductDetailActivity activity;

    PageChangeListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.setIndex(position + 1);
    }
}
