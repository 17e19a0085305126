package com.ixdelin.mobile.module.support.models;

/**
 * The person chatted with (a customer-service agent): the chat module's member plus its online state.
 */
public class Member extends com.ixdelin.mobile.module.im.models.Member {
    private boolean online;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
