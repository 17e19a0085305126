/*
 * Feeds every touch on the banner pager to a GestureDetector so taps can be recognised, while the
 * pager still handles the same event itself.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class CategoryBannerTouchListener implements View.OnTouchListener {
    final SecondCategoryAdapter owner;
    final GestureDetector detector;

    CategoryBannerTouchListener(SecondCategoryAdapter owner, GestureDetector detector) {
        this.owner = owner;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so swiping between pages keeps working.
        return false;
    }
}
