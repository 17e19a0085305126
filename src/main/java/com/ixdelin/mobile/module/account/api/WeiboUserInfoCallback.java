/*
 * Hands the Weibo user-info request's Retrofit outcome to SocialLoginApi's inherited handlers
 * along with the caller's ApiCallback; requestWeiboUserInfo creates one per call, and failures and
 * HTTP responses each take their own path.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.WeiboUserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class WeiboUserInfoCallback implements Callback<WeiboUserInfo> {
    final SocialLoginApi owner;
    final ApiCallback callback;

    WeiboUserInfoCallback(SocialLoginApi owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<WeiboUserInfo> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<WeiboUserInfo> call, Response<WeiboUserInfo> response) {
        owner.handleResponse(response, callback);
    }
}
