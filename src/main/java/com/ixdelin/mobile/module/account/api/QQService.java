/*
 * Retrofit lookup of a QQ user's basic profile: the access token, openid and app key go as query
 * parameters, and the reply is decoded into QQUserInfo.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.QQUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QQService {
    @GET("user/get_simple_userinfo")
    Call<QQUserInfo> getUserInfo(@Query("access_token") String accessToken,
                            @Query("openid") String openId,
                            @Query("oauth_consumer_key") String consumerId);
}
