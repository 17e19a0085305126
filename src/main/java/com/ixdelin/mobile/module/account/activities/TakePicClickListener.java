/*
 * Launches the camera from the info screen, writing the photo to a new temporary file whose URI is
 * kept on the activity for the result of request code 1.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

class TakePicClickListener implements View.OnClickListener {

    final RequireInfoActivity activity;

    TakePicClickListener(RequireInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.sourceUri = Uri.fromFile(activity.createTempImageFile());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                activity.sourceUri);
        cameraIntent.putExtra("return-data", true);
        // If no camera app can handle the intent, nothing is launched, but the dialog still
        // closes.
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(cameraIntent, 1);
        }
        activity.uploadPhotoDialog.dismiss();
    }
}
