/*
 * Hides the activity's emoji panel when run, by passing false to the panel's visibility setter.
 */
package com.ixdelin.mobile.module.support.activities;

class HideEmojiSelectRunnable implements Runnable {
    final ChatActivity activity;

    HideEmojiSelectRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiLayout.setVisibility(false);
    }
}
