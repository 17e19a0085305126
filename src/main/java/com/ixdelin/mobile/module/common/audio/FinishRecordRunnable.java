/*
 * Posted 500 ms after the 30-second message appears; it closes the dialog and stops the recorder,
 * which keeps the file.
 */
package com.ixdelin.mobile.module.common.audio;

class FinishRecordRunnable implements Runnable {

    final AudioRecorderButton button;

    FinishRecordRunnable(AudioRecorderButton audioRecorderButton) {
        this.button = audioRecorderButton;
    }

    @Override
    public void run() {
        button.dialog.dismissDialog();
        button.recorder.stop();
    }
}
