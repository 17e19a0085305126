/*
 * Keeps one MediaPlayer for the process and plays one clip at a time. Each play call resets any
 * current playback, points the player at the new Uri, prepares it synchronously and starts it.
 * stop halts playback and calls the last completion listener itself, and release frees the player
 * so that the next play creates a new one.
 */
package com.ixdelin.mobile.module.common.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixdelin.mobile.module.common.util.ToastUtils;

public class AudioPlayer {

    private MediaPlayer player;
    private static AudioPlayer instance;
    private MediaPlayer.OnCompletionListener completionListener;


    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public void play(Context context, Uri voiceUri, MediaPlayer.OnErrorListener errorListener, MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // reset returns a used player to the idle state, which setDataSource requires before a
            // new clip can be loaded.
            player.reset();
        }
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(completionListener);
            player.setOnErrorListener(errorListener);
            player.setDataSource(context, voiceUri);
            // The synchronous prepare blocks the calling thread until the Uri is ready to play.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.logError("mediaPlayer play exception");
            // Any setup failure is reported through the caller's error listener, with a null
            // player and zero codes.
            errorListener.onError(null, 0, 0);
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (completionListener != null) {
            // Calling onCompletion by hand means a manual stop reaches the same handling as a clip
            // that plays to its end.
            completionListener.onCompletion(player);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
