/*
 * Retrofit calls for WeChat sign-in. getAccessToken exchanges an authorization code for auth info,
 * and getUserInfo then needs that access token and openid to fetch the profile.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.WechatAuthInfo;
import com.ixdelin.mobile.module.account.models.WechatUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WechatService {

    @GET("sns/userinfo")
    Call<WechatUserInfo> getUserInfo(@Query("access_token") String accessToken,
                                     @Query("openid") String openId);

    @POST("sns/oauth2/access_token")
    Call<WechatAuthInfo> getAccessToken(@Query("appid") String appId,
                                        @Query("secret") String secret,
                                        @Query("code") String code,
                                        @Query("grant_type") String grant_type);
}
