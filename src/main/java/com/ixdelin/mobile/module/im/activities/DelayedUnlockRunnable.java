package com.ixdelin.mobile.module.im.activities;

/**
 * Posted 200 ms after a touch lift to scroll the chat to its bottom.
 */
class DelayedUnlockRunnable implements Runnable {

    final InputTouchListener outer;

    DelayedUnlockRunnable(InputTouchListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.scrollToBottom();
    }
}
