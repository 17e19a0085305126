/*
 * Saves the user JSON returned by the server as the stored account, first copying in the current
 * session token from AccountManager so the saved record carries it. Request errors are ignored,
 * and failures while reading, parsing or saving are only printed.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class SessionTokenCallback implements ApiCallback<ResponseBody> {
    final ExchangePointsActivity activity;

    SessionTokenCallback(ExchangePointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(ResponseBody result) {
        try {
            JSONObject newUser = new JSONObject(new String(result.bytes()));
            newUser.put("sessionToken", AccountManager.getInstance().getSessionToken(activity));
            AccountManager.getInstance().saveAccountJson(activity, newUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
