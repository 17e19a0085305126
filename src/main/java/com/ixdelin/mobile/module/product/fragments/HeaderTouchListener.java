/*
 * Forwards each touch on its view to the supplied gesture detector and returns false, leaving the
 * event unconsumed so normal scrolling and clicks still reach the view.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HeaderTouchListener implements View.OnTouchListener {
    final ProductFragment fragment;
    final GestureDetector detector;
    HeaderTouchListener(ProductFragment fragment, GestureDetector detector) { this.fragment = fragment; this.detector = detector; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
