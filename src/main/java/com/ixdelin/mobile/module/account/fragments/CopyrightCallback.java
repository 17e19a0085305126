package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class CopyrightCallback implements ApiCallback<ResponseBody> {

    final AccountFragment fragment;

    CopyrightCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failed requests do nothing, so the view keeps whatever visibility it already had.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            JSONObject json = new JSONObject(new String(responseBody.bytes()));
            if (json.getBoolean("copyrightSign")) {
                fragment.copyrightView.setVisibility(View.VISIBLE);
            } else {
                fragment.copyrightView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }
}
