/*
 * A click handler that opens the gallery to pick an image and closes the upload dialog. The chosen
 * picture returns to GroupInfoActivity's onActivityResult under request code 2.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a new group picture from the gallery; the result arrives under request code 2.
 */
class GroupAvatarPickListener implements View.OnClickListener {

    final GroupInfoActivity activity;

    GroupAvatarPickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The picker starts only if some app can handle the intent, which avoids
        // ActivityNotFoundException. The dialog is dismissed either way.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 2);
        }
        activity.uploadDialog.dismiss();
    }
}
