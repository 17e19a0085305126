/*
 * Opens the full-screen image viewer for a tapped picture in a circle. It passes the circle's
 * whole URL list as pics and the tapped index as position, so the viewer can start at that image
 * and page through the rest.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

class PicItemClickListener implements AdapterView.OnItemClickListener {

    final CircleDetailActivity activity;

    PicItemClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageSlideViewerActivity.class);
        intent.putExtra("pics", activity.circle.getUrls());
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
