/*
 * Records microphone audio into a new randomly named AAC file with ADTS headers, inside a folder
 * fixed by the first getInstance call. Calls follow the order prepare, start, then stop or
 * discard. start returns early if prepare failed, and stop and discard act only while recording.
 * The volatile recording flag is also polled by a background thread through getVolume and
 * isRecording.
 */
package com.ixdelin.mobile.module.common.audio;

import android.media.MediaRecorder;

import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.io.File;
import java.util.UUID;

public class AudioRecorder {

    private volatile boolean recording;
    private MediaRecorder recorder;
    private String storageDir;
    private String filePath;
    private static AudioRecorder instance;
    public AudioStateListener listener;

    private AudioRecorder(String dir) {
        this.storageDir = dir;
    }

    /**
     * The directory argument is used only on the first call; later calls get the existing recorder
     * whatever folder they pass.
     */
    public static AudioRecorder getInstance(String storageDir) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(storageDir);
                }
            }
        }
        return instance;
    }

    public int getVolume(int maxLevel) {
        if (recording) {
            try {
                // getMaxAmplitude gives the peak since the last call, from 0 to 32767, and this
                // scales it to a range of 1 to maxLevel. For maxLevel 8, a peak of 16384 gives
                // 16384*8/32768 = 4, plus 1, so 5; silence gives 1.
                return recorder.getMaxAmplitude() * maxLevel / 32768 + 1;
            } catch (Exception ignored) {
            }
        }
        return 1;
    }

    public void prepare() {
        try {
            if (listener != null) {
                // onRecordPrepare fires before any setup, even when the setup then fails.
                listener.onRecordPrepare();
            }
            File dir = new File(storageDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name is a random UUID with no extension, so each prepare writes a new file.
            String fileName = UUID.randomUUID().toString();
            File file = new File(dir, fileName);
            // filePath is set before the recorder exists, so after a failed prepare it still names
            // the file that was not recorded.
            filePath = file.getAbsolutePath();

            recorder = new MediaRecorder();
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            // The encoder is asked for a bit rate of 8000 bits per second.
            recorder.setAudioEncodingBitRate(8000);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.logError("mediaRecorder init exception");
            if (recorder != null) {
                // Clearing recorder after a failure makes start return early, so isRecording stays
                // false and the long-press listener skips the dialog.
                recorder.release();
                recorder = null;
            }
        }
    }

    public void setListener(AudioStateListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (recorder == null) {
            return;
        }
        recorder.start();
        // The flag is set only after start succeeds, so the polling thread reads the amplitude
        // only from a running recorder.
        recording = true;
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    public void stop() {
        // stop keeps the file, and getFilePath still returns its path afterwards.
        if (recording) {
            recorder.stop();
            recorder.release();
            recording = false;
            recorder = null;
            if (listener != null) {
                listener.onRecordStop();
            }
        }
    }

    public void discard() {
        // discard deletes the file and clears filePath, so getFilePath returns null afterwards; it
        // does not call onRecordStop.
        if (recording) {
            recorder.stop();
            recorder.release();
            recording = false;
            if (filePath != null) {
                new File(filePath).delete();
                filePath = null;
            }
        }
    }

    public boolean isRecording() {
        return this.recording;
    }

    public String getFilePath() {
        return this.filePath;
    }
}
