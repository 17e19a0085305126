/*
 * Reacts to soft keyboard changes on the chat screen: on show it locks content height and scrolls
 * to the latest message, and on hide it scrolls and then releases the lock after a delay.
 */
package com.ixdelin.mobile.module.support.activities;

import com.ixdelin.mobile.module.common.widget.PanelStateListener;

class KeyboardPanelListener implements PanelStateListener {
    final ChatActivity activity;

    KeyboardPanelListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoftKeyboardHidden() {
        activity.scrollToBottom();
        activity.unlockContentHeightDelayed();
    }

    @Override
    public void onSoftKeyboardShown(int height) {
        activity.lockContentHeight();
        activity.scrollToBottom();
    }
}
