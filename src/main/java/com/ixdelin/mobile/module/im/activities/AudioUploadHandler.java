/*
 * Finishes a voice upload: on success the returned path is expanded to a full URL and sent as a
 * chat message, on error a toast is shown, and either way the progress dialog opened by
 * AudioRecordListener is closed.
 */
package com.ixdelin.mobile.module.im.activities;

import com.dalvomex.im.DataHandler;
import com.dalvomex.im.ParrotException;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.ImResourceIds;

class AudioUploadHandler extends DataHandler<String> {

    final AudioRecordListener listener;

    AudioUploadHandler(AudioRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String object) {
        onUploadSuccess(object);
    }

    public void onUploadSuccess(String url) {

        url = ImageUrlUtils.getFullUrl(url);
        // Type 2 is passed in the same position where UploadFileCallback forwards its uploadType.
        listener.activity.sendMessage(url, 2);
        listener.activity.progressDialog.dismiss();

    }

    @Override
    public void onError(ParrotException ex) {
        ToastUtils.show(listener.activity.context, ImResourceIds.mim_activity_chat_dialog_upload_fail);
        listener.activity.progressDialog.dismiss();
    }
}
