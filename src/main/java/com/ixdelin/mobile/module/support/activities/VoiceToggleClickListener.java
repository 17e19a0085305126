/*
 * Switches the chat input between typing and voice: when the text input area is visible it is
 * hidden, the voice button is shown and the toggle shows a keyboard icon; otherwise the reverse
 * happens with a voice icon. Each tap flips between the two states.
 */
package com.ixdelin.mobile.module.support.activities;

import android.view.View;

import com.ixdelin.mobile.module.support.DrawableResources;

class VoiceToggleClickListener implements View.OnClickListener {
    final ChatActivity activity;

    VoiceToggleClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.inputArea.getVisibility() == View.VISIBLE) {
            activity.inputArea.setVisibility(View.GONE);
            activity.voiceButton.setVisibility(View.VISIBLE);
            activity.voiceSwitch.setImageResource(DrawableResources.btn_keyboard_normal);
        } else {
            activity.inputArea.setVisibility(View.VISIBLE);
            activity.voiceButton.setVisibility(View.GONE);
            activity.voiceSwitch.setImageResource(DrawableResources.btn_voice_normal);
        }
    }
}
