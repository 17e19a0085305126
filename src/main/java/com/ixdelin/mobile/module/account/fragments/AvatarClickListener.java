/*
 * Handles a tap on the avatar: with no icon set it opens UserInfoActivity, otherwise it opens
 * ImageSlideViewerActivity showing the current icon as a one-item list.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.UserInfoActivity;
import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

import java.util.ArrayList;

class AvatarClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    AvatarClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and an empty string as no icon, so either case falls
        // through to the profile screen.
        if (TextUtils.isEmpty(fragment.user.getIcon())) {
            Intent intent = new Intent(fragment.context, UserInfoActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.context, ImageSlideViewerActivity.class);
            ArrayList<String> pics = new ArrayList<>();
            pics.add(fragment.user.getIcon());
            intent.putExtra("pics", pics);
            fragment.startActivity(intent);
        }
    }
}
