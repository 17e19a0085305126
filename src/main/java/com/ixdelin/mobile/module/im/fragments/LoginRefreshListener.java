/*
 * IMFragment registers this while resumed; each new message reloads the friend list through
 * loadFriends.
 */
package com.ixdelin.mobile.module.im.fragments;

import com.ixdelin.mobile.module.common.MessageListener;

class LoginRefreshListener implements MessageListener {

    final IMFragment fragment;

    LoginRefreshListener(IMFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNewMessage() {
        fragment.loadFriends();
    }
}
