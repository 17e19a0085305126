/*
 * Launches the camera to save a photo into a new temp file. The file's Uri is stored as the
 * activity's cropSourceUri, and the result comes back with request code 1.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

class TakePicListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    TakePicListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.cropSourceUri = Uri.fromFile(activity.createTempImageFile());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cropSourceUri);
        intent.putExtra("return-data", true);
        // No activity starts when no camera app resolves the intent, but the upload dialog is
        // closed in either case.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 1);
        }
        activity.uploadPhotoDialog.dismiss();
    }
}
