/*
 * Takes a refreshed profile from the server, stores it as the account JSON and redraws the account
 * view; errors and unreadable bodies are ignored.
 */
package com.ixdelin.mobile.module.account.fragments;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class ProfileUpdateCallback implements ApiCallback<ResponseBody> {

    final AccountFragment fragment;

    ProfileUpdateCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // 保存 Json 到本地
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            // put replaces any sessionToken in the reply with the one the current user holds, so
            // the saved JSON and rebuilt User keep that token.
            jsonObject.put("sessionToken", fragment.user.getSessionToken());
            AccountManager.getInstance().saveAccountJson(fragment.context, jsonObject);
            fragment.user = User.jsonToUser(jsonObject);
            fragment.updateAccountView();
        } catch (Exception ignored) {
        }
    }
}
