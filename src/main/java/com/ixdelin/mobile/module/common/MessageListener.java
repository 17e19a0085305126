package com.ixdelin.mobile.module.common;

/**
 * Called by MessageHandler for each message that does not come from a room.
 */
public interface MessageListener {
    void onNewMessage();
}
