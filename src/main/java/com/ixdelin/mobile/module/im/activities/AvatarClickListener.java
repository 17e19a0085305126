/*
 * Opens the full-screen image viewer on the shown member's avatar when the avatar is tapped.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

import java.util.ArrayList;

class AvatarClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    AvatarClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no icon URL the tap does nothing. Otherwise the single URL is passed as a
        // one-element list under the "pics" extra.
        if (!TextUtils.isEmpty(activity.member.getIcon())) {
            Intent intent = new Intent(activity, ImageSlideViewerActivity.class);
            ArrayList<String> pics = new ArrayList<>();
            pics.add(activity.member.getIcon());
            intent.putExtra("pics", pics);
            activity.startActivity(intent);
        }
    }
}
