/*
 * Posted 500 ms after a too-short release; it closes the dialog and deletes the clip that was in
 * progress.
 */
package com.ixdelin.mobile.module.common.audio;

class DiscardRecordRunnable implements Runnable {

    final AudioRecorderButton button;

    DiscardRecordRunnable(AudioRecorderButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.dialog.dismissDialog();
        button.recorder.discard();
    }
}
