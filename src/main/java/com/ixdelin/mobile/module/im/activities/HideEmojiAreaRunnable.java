/*
 * Task that calls setVisibility(false) on the chat activity's emojiLayout each time it runs,
 * keeping the activity referenced until then.
 */
package com.ixdelin.mobile.module.im.activities;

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
