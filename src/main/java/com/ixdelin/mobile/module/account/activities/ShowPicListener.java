/*
 * Opens the slide viewer for the given pictures from the user info screen, then dismisses that
 * screen's photo dialog.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.activities.ImageSlideViewerActivity;

import java.util.ArrayList;

class ShowPicListener implements View.OnClickListener {

    final UserInfoActivity activity;
    final ArrayList pictures;

    ShowPicListener(UserInfoActivity activity, ArrayList pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageSlideViewerActivity.class);
        // The list goes in as a Serializable extra under "pics", so its entries must be
        // serializable too.
        intent.putExtra("pics", pictures);
        activity.startActivity(intent);
        activity.photoDialog.dismiss();
    }
}
