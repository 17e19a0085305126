/*
 * Starts ImageSlideViewerActivity from the adapter's context when a picture in a post's image grid
 * is tapped.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

class ImagePreviewClickListener implements AdapterView.OnItemClickListener {
    /**
     * Creates a new instance of this listener.
     */
    ImagePreviewClickListener(CircleAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    final CircleAdapter adapter;
    final Circle circle;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, ImageSlideViewerActivity.class);
        // The post's whole URL list goes as pics and the tapped grid index as position, so the
        // index must match the order of getUrls().
        intent.putExtra("pics", circle.getUrls());
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }
}
