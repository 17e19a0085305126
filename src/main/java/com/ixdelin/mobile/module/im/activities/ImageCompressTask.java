/*
 * Decodes each selected image path into a bitmap bounded by the given width and height, and passes
 * it to the chat screen to send.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.util.ImageUtils;

class ImageCompressTask implements Runnable {

    final ChatActivity activity;
    final int maxWidth;
    final int maxHeight;

    ImageCompressTask(ChatActivity activity, int maxWidth, int maxHeight) {
        this.activity = activity;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public void run() {

        // pendingUploads is reset so that UploadFileCallback compares it against this batch's path
        // count.
        activity.pendingUploads = 0;

        for (String path : activity.selectedImagePaths) {
            activity.sendBitmap(ImageUtils.decodeSampledBitmap(path, maxWidth, maxHeight));
        }
    }
}
