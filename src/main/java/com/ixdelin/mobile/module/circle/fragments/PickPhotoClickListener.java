/*
 * Starts the gallery picker for a cover image; the chosen image comes back to UserHomeFragment's
 * onActivityResult under request code 2.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a cover image from the gallery (request 2).
 */
class PickPhotoClickListener implements View.OnClickListener {
    final UserHomeFragment fragment;

    PickPhotoClickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
