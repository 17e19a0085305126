/*
 * Runnable that hides ChatActivity's emojiLayout through setVisibility(false); emojiLayout must be
 * non-null by the time it runs.
 */
package com.ixdelin.mobile.module.im.activities;

class HideEmojiSelectAreaRunnable implements Runnable {

    final ChatActivity activity;

    HideEmojiSelectAreaRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiLayout.setVisibility(false);
    }
}
