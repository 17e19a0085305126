/*
 * Keeps chat content steady around the bottom panel: the height is locked before the panel opens
 * and unlocked after a delay once it closes, with a scroll to the bottom each time.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.common.widget.PanelStateListener;

class ChatPanelListener implements PanelStateListener {

    final ChatActivity activity;

    ChatPanelListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelClosed() {
        activity.scrollToBottom();
        activity.unlockContentHeightDelayed();
    }

    @Override
    public void onPanelOpened(int height) {
        activity.lockContentHeight();
        activity.scrollToBottom();
    }
}
