/*
 * Plays a message's voice clip when its bubble is tapped: the shared AudioPlayer is stopped and
 * released, the bubble's audio icon is swapped for an animated drawable and started, and the clip
 * is played with an error listener and a completion listener that both receive this listener and
 * that animation so they can stop it and restore the still icon.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;

import com.ixdelin.mobile.module.common.audio.AudioPlayer;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Message;

class AudioClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final Message message;
    final MessageViewHolder holder;

    AudioClickListener(MessageAdapter adapter, Message message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Stopping and releasing first ends any clip already playing before the new one starts.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        ToastUtils.showToast("audio play");
        if (message.isMe()) {
            holder.audioView.setBackgroundResource(R.drawable.audio_play_me);
        } else {
            holder.audioView.setBackgroundResource(R.drawable.audio_play_other);
        }
        ToastUtils.showToast(message.getAudioUrl());
        Uri uri = Uri.parse(ImageUrlUtils.formatUrl(message.getAudioUrl()));
        // The audio_play_me and audio_play_other resources must be animation drawables, or this
        // cast throws.
        final AnimationDrawable animation = (AnimationDrawable) holder.audioView.getBackground();
        animation.start();
        AudioPlayer.getInstance().play(adapter.context, uri, new AudioErrorListener(this, animation), new AudioCompletionListener(this, animation));

    }
}
