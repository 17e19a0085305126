package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery for UserInfoActivity; the picked image comes back with request code 2.
 */
class PickPicListener implements View.OnClickListener {

    final UserInfoActivity activity;

    PickPicListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pickIntent, 2);
        activity.photoDialog.dismiss();
    }
}
