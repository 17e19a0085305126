/*
 * Starts the camera to take a cover photo and has it write the picture into a file that
 * UserHomeFragment creates; the result comes back to the fragment under request code 1.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Takes a cover photo with the camera into a new temporary file (request 1).
 */
class TakePhotoClickListener implements View.OnClickListener {
    final UserHomeFragment fragment;

    TakePhotoClickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // createPhotoFile can fail, and startActivityForResult throws when no camera app handles
        // the intent; either way the camera stays closed and the upload-failed toast is shown
        // instead.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fragment.createPhotoFile()));
            fragment.startActivityForResult(intent, 1);
        } catch (Exception e) {
            ToastUtils.showToast(fragment.context, CircleStringResources.fragment_circle_upload_bg_failed);
        }
    }
}
