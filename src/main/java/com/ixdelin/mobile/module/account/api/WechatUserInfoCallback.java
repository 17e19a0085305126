/*
 * Routes the WeChat user-info request's outcome to SocialLoginApi's inherited handleFailure or
 * handleResponse, passing along the caller's ApiCallback; requestWechatUserInfo makes a fresh
 * instance each time, and the two fields never change after construction.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.WechatUserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class WechatUserInfoCallback implements Callback<WechatUserInfo> {
    final SocialLoginApi owner;
    final ApiCallback callback;

    WechatUserInfoCallback(SocialLoginApi owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<WechatUserInfo> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<WechatUserInfo> call, Response<WechatUserInfo> response) {
        owner.handleResponse(response, callback);
    }
}
