/*
 * Click handler for the add tile in SendImageAdapter. It casts the adapter's context to
 * SendCircleActivity and asks it to pick images, so any other context type throws
 * ClassCastException.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

import com.ixdelin.mobile.module.circle.activities.SendCircleActivity;

class AddImageClickListener implements View.OnClickListener {

    final SendImageAdapter adapter;

    AddImageClickListener(SendImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((SendCircleActivity) adapter.context).pickImages();
    }
}
