/*
 * Undoes a voice bubble's playing state when playback fails, with the same steps as
 * AudioCompletionListener: stop the animation and put back the still icon for the sender's side.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.ixdelin.mobile.module.im.DrawableResources;

class AudioErrorListener implements MediaPlayer.OnErrorListener {
    final AudioClickListener clickListener;
    final AnimationDrawable animation;

    AudioErrorListener(AudioClickListener clickListener, AnimationDrawable animation) {

        this.clickListener = clickListener;
        this.animation = animation;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        animation.stop();
        if (clickListener.message.isMe()) {
            clickListener.holder.audioView.setBackgroundResource(DrawableResources.ic_im_voice_right_three);
        } else {
            clickListener.holder.audioView.setBackgroundResource(DrawableResources.ic_im_voice_left_three);
        }

        // Returning false reports the error as unhandled, which under the MediaPlayer contract
        // also leads to the completion callback.
        return false;
    }
}
