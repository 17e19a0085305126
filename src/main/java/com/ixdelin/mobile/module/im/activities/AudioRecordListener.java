/*
 * Reacts to the end of a voice recording in the chat screen by showing the progress dialog and
 * uploading the recorded file; start and prepare events do nothing.
 */
package com.ixdelin.mobile.module.im.activities;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.audio.AudioStateListener;

import java.io.File;

class AudioRecordListener implements AudioStateListener {

    final ChatActivity activity;

    AudioRecordListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecordPrepare() {
    }

    @Override
    public void onRecordStop() {

        // The dialog is dismissed by AudioUploadHandler on both success and error.
        activity.progressDialog.show();
        MLParrot.getInstance().uploadFile(new File(activity.voiceBtn.getRecentRecordPath()),
                "audio/aac", new AudioUploadHandler(this));
    }
}
