/*
 * Closes the image viewer when any image page is tapped, by finishing the adapter's
 * ImageSlideViewerActivity.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final ImageSlidePagerAdapter adapter;

    ImageClickListener(ImageSlidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.finish();
    }
}
