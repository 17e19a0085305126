/*
 * Starts the camera to take a group picture and writes the photo to a temporary file. The file's
 * Uri is kept in the activity's picUri so the result handler can read it.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

class GroupAvatarCameraListener implements View.OnClickListener {

    final GroupInfoActivity activity;

    GroupAvatarCameraListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.picUri = Uri.fromFile(activity.createTempImageFile());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.picUri);
        intent.putExtra("return-data", true);
        // The intent is launched with request code 1 only when some app can handle it; the upload
        // dialog is dismissed either way.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 1);
        }
        activity.uploadDialog.dismiss();
    }
}
