/*
 * Delayed task that scrolls the chat list to its newest message, through the touch listener that
 * posted it.
 */
package com.ixdelin.mobile.module.support.activities;

class ScrollToBottomTask implements Runnable {

    final InputTouchListener listener;

    ScrollToBottomTask(InputTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.scrollToBottom();
    }
}
