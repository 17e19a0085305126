/*
 * Shows a one-item dialog offering to save the long-pressed image; choosing it goes to
 * ImageSaveDialogClickListener along with the pressed view.
 */
package com.ixdelin.mobile.module.common.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixdelin.mobile.module.common.CommonResourceIds;

class ImageLongClickListener implements View.OnLongClickListener {

    final ImageSlidePagerAdapter adapter;

    ImageLongClickListener(ImageSlidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        new AlertDialog.Builder(adapter.activity)
                .setItems(new String[]{adapter.activity.getString(CommonResourceIds.dialog_save_photo)},
                        new ImageSaveDialogClickListener(this, view)
                ).show();
        // Returning true consumes the long-press, so the tap listener that closes the viewer does
        // not also fire.
        return true;
    }
}
