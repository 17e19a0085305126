/*
 * Hands every touch on the banner pager to the tap gesture detector while leaving the pager free
 * to handle the same events for swiping.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final BannerProductAdapter adapter;
    final GestureDetector detector;

    BannerTouchListener(BannerProductAdapter adapter, GestureDetector detector) {
        this.adapter = adapter;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the ViewPager still receives drags.
        return false;
    }
}
