/*
 * Receives the reply to the anonymous login that AppMakerApplication starts, and stores the body
 * text as the account through AccountManager. If reading or saving throws, the exception is
 * swallowed and nothing is stored, and onError does nothing.
 */
package com.ixdelin.mobile.appmaker;

import com.ixdelin.mobile.appmaker.api.ResultCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;

import okhttp3.ResponseBody;

class AppConfigCallback implements ResultCallback<ResponseBody> {

    final AppMakerApplication application;

    AppConfigCallback(AppMakerApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(ResponseBody response) {
        try {
            AccountManager.getInstance().saveAccount(application.getApplicationContext(), new String(response.bytes()));
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
