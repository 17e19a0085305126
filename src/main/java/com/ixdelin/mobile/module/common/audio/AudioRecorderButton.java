/*
 * A button that records a voice clip while it is pressed and held. A long press, handled in
 * RecordLongClickListener, prepares and starts the shared recorder, shows the shared dialog and
 * starts VoiceLevelRunnable on a new thread. That loop posts volume levels to VoiceHandler and
 * adds 0.2 to recordTime every 200 ms. onTouchEvent turns finger movement and recordTime into
 * cancel, too-long, too-short or keep outcomes, and afterwards callers read the path of the last
 * clip and its length in whole seconds.
 */
package com.ixdelin.mobile.module.common.audio;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.ixdelin.mobile.module.common.CommonResourceIds;

public class AudioRecorderButton extends Button {

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_CANCEL = 3;
    /**
     * Limit in seconds, compared with recordTime; at 0.2 s per tick it is reached after 150 ticks.
     */
    private static final float MAX_RECORDER_TIME = 30f;

    AudioDialogHelper dialog;
    AudioRecorder recorder;
    /**
     * Set only by the long-press listener; it tells ACTION_UP and ACTION_CANCEL whether recording
     * was ever started.
     */
    boolean recordStarted;
    /**
     * Written by the polling thread and read on the UI thread.
     */
    volatile float recordTime;
    private int state;
    private int recordedSeconds;

    Runnable voiceRunnable;

    private Context context;

    /**
     * VoiceHandler calls the no-argument Handler constructor, so it binds to the looper of the
     * thread that builds this view, and volume updates run there.
     */
    Handler handler = new VoiceHandler(this);

    public AudioRecorderButton(Context context) {
        this(context, null);
        this.context = context;
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        voiceRunnable = new VoiceLevelRunnable(this);
        dialog = AudioDialogHelper.getInstance();
        // Clips are saved under a "tmp" folder in external storage, unless an earlier
        // AudioRecorder instance already fixed another folder.
        String dir = Environment.getExternalStorageDirectory() + "/tmp";
        recorder = AudioRecorder.getInstance(dir);
        setOnLongClickListener(new RecordLongClickListener(this, context));
    }

    private void updateState(int stat) {
        // Repeating the current state does nothing, so the many move events do not reset the text
        // or the dialog.
        if (state != stat) {
            state = stat;
            switch (state) {
                case STATE_NORMAL:
                    setText(context.getString(CommonResourceIds.press_speak));
                    break;
                case STATE_RECORDING:
                    // The label changes only once the dialog is up; on ACTION_DOWN the long press
                    // has not fired yet, so the dialog is not showing.
                    if (dialog.isDialogShowing()) {
                        setText(context.getString(CommonResourceIds.release_over));
                    }
                    dialog.showVoice();
                    break;
                case STATE_CANCEL:
                    if (dialog.isDialogShowing()) {
                        setText(context.getString(CommonResourceIds.release_cancel));
                    }
                    dialog.showCancel();
                    break;
            }
        }
    }

    public String getRecentRecordPath() {
        return recorder.getFilePath();
    }

    public int getRecorderTime() {
        // The value is capped at 30, so a measured 31 reports 30.
        return recordedSeconds <= 30 ? recordedSeconds : 30;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                updateState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (recorder.isRecording()) {
                    // Moving outside the button (with 50px vertical tolerance) cancels the recording
                    if (x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50) {
                        // Dragging outside the button switches to the cancel state; lifting the
                        // finger there discards the clip.
                        updateState(STATE_CANCEL);
                    } else {
                        if (recordTime >= MAX_RECORDER_TIME) {
                            dialog.showTooLong();
                            // The 500 ms delay keeps the too-long message visible before the
                            // recorder stops. Each later move event posts the runnable again, but
                            // stop acts only while recording.
                            handler.postDelayed(new FinishRecordRunnable(this), 500);
                            return super.onTouchEvent(event);
                        } else {
                            updateState(STATE_RECORDING);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!recordStarted) {
                    // Lifted before the long press fired, so nothing was recorded and only the
                    // state is reset.
                    recordTime = 0f;
                    updateState(STATE_NORMAL);
                    return super.onTouchEvent(event);
                }
                if (state == STATE_CANCEL) {
                    dialog.dismissDialog();
                    // Cancel state: the dialog is closed and the clip is deleted.
                    recorder.discard();
                } else if (!recorder.isRecording() || recordTime < 1f) {
                    if (dialog.isVoiceShowing()) {
                        // Under 1 s, which is fewer than 5 ticks, the clip is too short. For
                        // example, recordTime 0.8 shows the message and the clip is deleted 500 ms
                        // later. If the volume panel is not showing, nothing happens here.
                        dialog.showTooShort();
                        handler.postDelayed(new DiscardRecordRunnable(this), 500);
                    }
                } else {
                    if (state == STATE_RECORDING) {
                        dialog.dismissDialog();
                        // Normal release: the recorder stops and the file is kept for
                        // getRecentRecordPath.
                        recorder.stop();
                    } else {
                        // Reached when the state is not RECORDING, so only the dialog is closed.
                        dialog.dismissDialog();
                    }
                }
                // Truncated to whole seconds before the reset, for example 12.6 becomes 12.
                recordedSeconds = (int) recordTime;
                recordTime = 0f;
                recordStarted = false;
                updateState(STATE_NORMAL);
                break;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away; drop any clip in progress and reset.
                if (recordStarted) {
                    // The gesture was taken away, so a started clip is closed and deleted just as
                    // in the cancel state.
                    dialog.dismissDialog();
                    recorder.discard();
                }
                recordTime = 0f;
                recordStarted = false;
                updateState(STATE_NORMAL);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setAudioStateChangeListener(AudioStateListener listener) {
        // The listener is set on the shared recorder, so it replaces one set through any other
        // button.
        recorder.setListener(listener);
    }
}
