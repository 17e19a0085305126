package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to sns/oauth2/access_token: the token, the user's openid and the token's lifetime.
 */
public class WechatAuthInfo {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("openid")
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }
}
