package com.ixdelin.mobile.module.circle.activities;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Thumbnails of the picked images, keyed by path. maxSize is a byte budget, not an entry count.
 */
class BitmapCache extends LruCache<String, Bitmap> {

    final SendCircleActivity activity;

    BitmapCache(SendCircleActivity activity, int maxSize) {
        super(maxSize);
        this.activity = activity;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
