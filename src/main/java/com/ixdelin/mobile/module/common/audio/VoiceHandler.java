/*
 * Runs on the button's looper thread and passes the volume level from each message with what 10,
 * carried in arg1, to the dialog image; any other code is ignored.
 */
package com.ixdelin.mobile.module.common.audio;

import android.os.Handler;
import android.os.Message;

class VoiceHandler extends Handler {

    final AudioRecorderButton button;

    VoiceHandler(AudioRecorderButton audioRecorderButton) {
        this.button = audioRecorderButton;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                button.dialog.setVolumeLevel(msg.arg1);
        }
    }
}
