/*
 * Handles the user-info reply that AppMakerApplication requests when an account id is stored. It
 * parses the body as a JSON object, adds the stored session token, and saves the result as the
 * account JSON. Any exception, such as a read error or invalid JSON, is swallowed.
 */
package com.ixdelin.mobile.appmaker;

import com.ixdelin.mobile.appmaker.api.ResultCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class UserInfoCallback implements ResultCallback<ResponseBody> {

    final AppMakerApplication application;

    UserInfoCallback(AppMakerApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(ResponseBody response) {
        try {
            JSONObject user = new JSONObject(new String(response.bytes()));
            // The token is read from storage before saveAccountJson writes this object, so the
            // saved account still carries the token held until now.
            user.put("sessionToken",AccountManager.getInstance().getSessionToken(application.getApplicationContext()));
            AccountManager.getInstance().saveAccountJson(application.getApplicationContext(), user);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
