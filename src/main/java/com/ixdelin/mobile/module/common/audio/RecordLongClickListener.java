/*
 * Starts recording on a long press. It sets recordStarted, then prepares and starts the recorder.
 * Only if recording really began does it show the dialog and start the volume-polling thread. It
 * returns false, so the long click is reported as not consumed.
 */
package com.ixdelin.mobile.module.common.audio;

import android.content.Context;
import android.view.View;

class RecordLongClickListener implements View.OnLongClickListener {

    final AudioRecorderButton button;
    final Context context;

    RecordLongClickListener(AudioRecorderButton audioRecorderButton, Context context) {
        this.button = audioRecorderButton;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View v) {
        button.recordStarted = true;
        button.recorder.prepare();
        button.recorder.start();
        if (button.recorder.isRecording()) {
            button.dialog.showDialog(context);
            new Thread(button.voiceRunnable).start();
        }
        return false;
    }
}
