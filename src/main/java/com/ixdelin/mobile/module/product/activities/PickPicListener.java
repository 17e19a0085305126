/*
 * Launches a gallery picker over external images from the OrderConfirmActivity it holds, then
 * closes that activity's upload photo dialog.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery to pick the custom-attribute picture; onActivityResult handles request code 2.
 */
class PickPicListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    PickPicListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 2);
        // The dialog closes as soon as the picker starts, without waiting for a picture to be
        // chosen.
        activity.uploadPhotoDialog.dismiss();
    }
}
