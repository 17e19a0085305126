/*
 * Passes every touch event on its view to the given gesture detector, then returns false so the
 * event is not consumed and the view's own touch handling still runs.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final ProductFragment fragment;
    final GestureDetector detector;
    GestureTouchListener(ProductFragment fragment, GestureDetector detector) { this.fragment = fragment; this.detector = detector; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
