/*
 * Saves the long-pressed image when the dialog's only item is chosen, casting the stored view to
 * ImageView and passing it to saveImage.
 */
package com.ixdelin.mobile.module.common.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

class ImageSaveDialogClickListener implements DialogInterface.OnClickListener {

    final ImageLongClickListener parent;
    final View view;

    ImageSaveDialogClickListener(ImageLongClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.adapter.activity.saveImage((ImageView) view);
    }
}
