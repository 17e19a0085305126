/*
 * Uploads every selected photo in turn: each path is decoded to a bitmap, shrunk to thumbnail
 * bytes and handed to the activity's uploadFile with its position.
 */
package com.ixdelin.mobile.module.account.activities;

import android.graphics.Bitmap;

import com.ixdelin.mobile.module.common.util.ImageUtils;

class UploadRunnable implements Runnable {

    final AfterSaleApplyDetailActivity activity;

    UploadRunnable(AfterSaleApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Resets the shared counter and result array before any upload starts, so this batch's
        // replies are counted from zero into a fresh array sized to the selection.
        activity.uploadIndex = 0;

        activity.pathArray = new String[activity.selectedPaths.size()];

        for (int i = 0; i < activity.selectedPaths.size(); i++) {
            String path = activity.selectedPaths.get(i);

            Bitmap photoBmp = ImageUtils.getPortraitBitmap(path, 0, 0);

            byte[] bytes = activity.bitmapToThumbnailBytes(photoBmp);

            activity.uploadFile(bytes, i);
        }
    }
}
