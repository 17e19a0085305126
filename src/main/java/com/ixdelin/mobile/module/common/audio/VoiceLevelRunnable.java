package com.ixdelin.mobile.module.common.audio;

import android.os.Message;

import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Background loop that runs while the recorder records. Every 200 ms it posts the volume level
 * (what 10) to the button's handler and adds 0.2 to recordTime, which it starts at 0.
 */
class VoiceLevelRunnable implements Runnable {

    final AudioRecorderButton button;

    VoiceLevelRunnable(AudioRecorderButton audioRecorderButton) {
        this.button = audioRecorderButton;
    }

    @Override
    public void run() {
        // Each clip counts from 0, whatever a previous clip's thread added after its reset.
        button.recordTime = 0f;
        while (button.recorder.isRecording()) {
            try {
                int level = button.recorder.getVolume(8);
                Message msg = new Message();
                msg.what = 10;
                msg.arg1 = level;
                button.handler.sendMessage(msg);
                Thread.sleep(200*1l);
                // recordTime counts loop passes, so 25 passes give 5.0 regardless of wall-clock
                // time.
                if (button.recorder.isRecording()) {
                    button.recordTime += 0.2f;
                }
            } catch (Exception e) {
                ToastUtils.logError("mGetVoiceRunnable ");
            }
        }
    }
}
