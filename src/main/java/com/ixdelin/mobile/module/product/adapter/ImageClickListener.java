/*
 * Opens ImageSlideViewerActivity with every image URL and the index of the tapped page, so the
 * viewer can start on that image.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

class ImageClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    final int position;

    ImageClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageSlideViewerActivity.class);
        // The full list is sent under "pics" and the tapped index under "position".
        intent.putStringArrayListExtra("pics", adapter.urls);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }
}
