/*
 * Carries the WeChat access-token request's result back to SocialLoginApi, whose inherited
 * handlers receive the Retrofit outcome and the caller's ApiCallback; requestAccessToken creates
 * one per call, so no state is shared between requests.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.WechatAuthInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class WechatAuthCallback implements Callback<WechatAuthInfo> {
    final SocialLoginApi owner;
    final ApiCallback callback;

    WechatAuthCallback(SocialLoginApi owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<WechatAuthInfo> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<WechatAuthInfo> call, Response<WechatAuthInfo> response) {
        owner.handleResponse(response, callback);
    }
}
