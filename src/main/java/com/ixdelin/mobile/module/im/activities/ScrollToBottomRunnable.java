/*
 * Runnable that, when run, calls scrollToBottom on the activity held by its InputTouchListener.
 */
package com.ixdelin.mobile.module.im.activities;

class ScrollToBottomRunnable implements Runnable {

    final InputTouchListener listener;

    ScrollToBottomRunnable(InputTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.scrollToBottom();
    }
}
