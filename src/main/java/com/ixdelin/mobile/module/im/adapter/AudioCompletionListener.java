/*
 * Runs when a voice clip finishes playing. It stops the bubble animation started by
 * AudioClickListener and resets the audio icon to the still right-side or left-side drawable,
 * depending on whether the current user sent the message, which matches what MessageAdapter shows
 * before playback.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.ixdelin.mobile.module.im.DrawableResources;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioClickListener clickListener;
    final AnimationDrawable animation;

    AudioCompletionListener(AudioClickListener clickListener, AnimationDrawable animation) {

        this.clickListener = clickListener;
        this.animation = animation;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        animation.stop();
        if (clickListener.message.isMe()) {
            clickListener.holder.audioView.setBackgroundResource(DrawableResources.ic_im_voice_right_three);
        } else {
            clickListener.holder.audioView.setBackgroundResource(DrawableResources.ic_im_voice_left_three);
        }

    }
}
