/*
 * Saves the freshly fetched user info as the stored account JSON, then has MyBalanceActivity
 * redraw the balance.
 */
package com.ixdelin.mobile.module.account.activities;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;

class UserInfoCallback implements ApiCallback<ResponseBody> {
    final MyBalanceActivity activity;

    UserInfoCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            JSONObject info = new JSONObject(new String(responseBody.bytes()));
            // The stored session token is copied into the new JSON before saving, so it is kept on
            // the saved account.
            info.put("sessionToken", AccountManager.getInstance().getSessionToken(activity));
            AccountManager.getInstance().saveAccountJson(activity, info);
        } catch (Exception ignored) {
        } finally {
            // In finally, so the balance is redrawn from whatever is stored even if parsing or
            // saving fails.
            activity.refreshBalance();
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
