/*
 * Removes one picked image from SendImageAdapter's list, frees its cached thumbnail once no other
 * entry uses that path, then redraws the grid.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.graphics.Bitmap;
import android.view.View;

class DeleteImageClickListener implements View.OnClickListener {

    final SendImageAdapter adapter;
    final int position;
    final String filePath;

    DeleteImageClickListener(SendImageAdapter adapter, int position, String filePath) {
        this.adapter = adapter;
        this.position = position;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        adapter.imageList.remove(position);
        // The same path can appear more than once in the list, so the bitmap is recycled only
        // after its last copy is gone; otherwise another tile would still draw a recycled bitmap.
        if (!adapter.imageList.contains(filePath)) {
            // the image may never have been cached if it failed to load
            Bitmap bitmap = adapter.bitmapCache.get(filePath);
            if (bitmap != null) {
                bitmap.recycle();
            }
            adapter.bitmapCache.remove(filePath);
        }
        adapter.notifyDataSetChanged();
    }
}
