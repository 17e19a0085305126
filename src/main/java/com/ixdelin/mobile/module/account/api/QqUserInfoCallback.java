/*
 * Relays the QQ user-info request's outcome to the handleFailure and handleResponse that
 * SocialLoginApi inherits from BaseApi, along with the caller's ApiCallback; requestQqUserInfo
 * creates a new one for each request.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.QQUserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class QqUserInfoCallback implements Callback<QQUserInfo> {
    final SocialLoginApi owner;
    final ApiCallback callback;

    QqUserInfoCallback(SocialLoginApi owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<QQUserInfo> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<QQUserInfo> call, Response<QQUserInfo> response) {
        owner.handleResponse(response, callback);
    }
}
