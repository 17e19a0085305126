/*
 * Forwards a click to CircleAdapter.onUserClick with the user of the post given at construction,
 * so one instance belongs to one post.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

import com.ixdelin.mobile.module.circle.models.Circle;

class CircleUserClickListener implements View.OnClickListener {
    CircleUserClickListener(CircleAdapter adapter, Circle circle) {
        this.adapter = adapter;
        this.circle = circle;
    }

    final CircleAdapter adapter;
    final Circle circle;

    @Override
    public void onClick(View view) {
        adapter.onUserClick(circle.getUser());
    }
}
