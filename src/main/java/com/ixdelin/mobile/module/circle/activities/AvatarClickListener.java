/*
 * Opens the image viewer on the shown user's avatar when the avatar view is tapped, passing the
 * single icon URL as a one-element list under the "pics" extra.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

import java.util.ArrayList;

class AvatarClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    AvatarClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty icon means there is nothing to show, so the tap does nothing.
        if (!TextUtils.isEmpty(activity.user.getIcon())) {
            Intent avatar = new Intent(activity, ImageSlideViewerActivity.class);
            ArrayList<String> avatars = new ArrayList<>();
            avatars.add(activity.user.getIcon());
            avatar.putExtra("pics", avatars);
            activity.startActivity(avatar);
        }
    }
}
