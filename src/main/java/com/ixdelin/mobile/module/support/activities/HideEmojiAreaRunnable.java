/*
 * Hides the activity's emoji panel when run, by passing false to the panel's visibility setter.
 */
package com.ixdelin.mobile.module.support.activities;

class HideEmojiAreaRunnable implements Runnable {
    final ChatActivity activity;

    HideEmojiAreaRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiLayout.setVisibility(false);
    }
}
