/*
 * Swaps between inputArea and voiceBtn so that exactly one of them is visible, and changes
 * voiceSwitchButton's icon to match the new state.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.im.DrawableResources;

class VoiceToggleListener implements View.OnClickListener {

    final ChatActivity activity;

    VoiceToggleListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, is treated as hidden, so the click
        // shows inputArea again.
        if (activity.inputArea.getVisibility() == View.VISIBLE) {
            activity.inputArea.setVisibility(View.GONE);
            activity.voiceBtn.setVisibility(View.VISIBLE);
            activity.voiceSwitchButton.setImageResource(DrawableResources.btn_keyboard_normal);
        } else {
            activity.inputArea.setVisibility(View.VISIBLE);
            activity.voiceBtn.setVisibility(View.GONE);
            activity.voiceSwitchButton.setImageResource(DrawableResources.btn_voice_normal);
        }
    }
}
