/*
 * Receives the result of the IM login started by CommonApplication.initIm. On success it marks the
 * application logged in and registers the message handler. On failure it only logs the error.
 */
package com.ixdelin.mobile.module.common;

import com.dalvomex.im.DataHandler;
import com.dalvomex.im.ParrotException;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class LoginHandler extends DataHandler<String> {
    final CommonApplication app;

    LoginHandler(CommonApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess(String userId) {
        onLoginSuccess(userId);
    }

    public void onLoginSuccess(String userId) {
        ToastUtils.log("IM login() success id: " + userId);
        app.loggedIn = true;
        // Message listening starts only after login, so no handler is registered while logged out.
        app.startMessageListening();
    }

    @Override
    public void onError(ParrotException e) {
        ToastUtils.log("IM login() fail");
        e.printStackTrace();
    }
}
