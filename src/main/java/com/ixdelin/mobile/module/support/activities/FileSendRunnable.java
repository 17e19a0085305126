/*
 * Decodes each selected image path into a bitmap sampled down toward maxWidth by maxHeight and
 * hands it to the activity for upload, one at a time in list order.
 */
package com.ixdelin.mobile.module.support.activities;

import com.ixdelin.mobile.module.common.util.ImageUtils;

class FileSendRunnable implements Runnable {
    final ChatActivity activity;
    final int maxWidth;
    final int maxHeight;

    FileSendRunnable(ChatActivity activity, int maxWidth, int maxHeight) {
        this.activity = activity;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public void run() {
        for (String path : activity.selectedImages) {
            activity.uploadImage(ImageUtils.decodeSampledBitmap(path, maxWidth, maxHeight));
        }
    }
}
