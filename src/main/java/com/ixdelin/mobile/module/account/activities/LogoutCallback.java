/*
 * Handles the result of an MLParrot logout started from the settings screen. Success and failure
 * both destroy the MLParrot instance and mark the app as logged out, and differ only in the debug
 * message.
 */
package com.ixdelin.mobile.module.account.activities;

import com.dalvomex.im.DataHandler;
import com.dalvomex.im.MLParrot;
import com.dalvomex.im.ParrotException;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class LogoutCallback extends DataHandler {

    final SettingsActivity activity;

    LogoutCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        logOutSuccess((Void) result);
    }

    @Override
    public void onError(ParrotException e) {
        // Local state is cleared even when the logout call fails, so this callback leaves the app
        // marked logged out on both paths.
        ToastUtils.logDebug("MLParrot logOut onError e: " + e.getMessage());
        MLParrot.getInstance().destroy();
        CommonApplication.getInstance().setLoggedIn(false);
    }
    public void logOutSuccess(Void result) {
        ToastUtils.logDebug("MLParrot logOut onSuccess");
        MLParrot.getInstance().destroy();
        CommonApplication.getInstance().setLoggedIn(false);
    }
}
