/*
 * A gesture listener for the category pager that only logs single taps and returns the default
 * result, so it does not consume them.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ProductGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ProductFragment fragment;

    ProductGestureListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.e("ProductFragment", "onSingleTapUp: ----");
        return super.onSingleTapUp(e);
    }
}
