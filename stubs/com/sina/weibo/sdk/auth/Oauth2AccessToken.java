// Stand-in for the Weibo SDK's Oauth2AccessToken (com.sina.weibo.sdk, served by no registry): the
// token an authorization hands back in its Bundle (access_token, refresh_token, uid, expires_in in
// seconds).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private String token;
    private String refreshToken;
    private String uid;
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.token = values.getString("access_token");
        accessToken.refreshToken = values.getString("refresh_token");
        accessToken.uid = values.getString("uid");
        Object expiresIn = values.get("expires_in");
        if (expiresIn != null) {
            accessToken.expiresTime = System.currentTimeMillis()
                    + Long.parseLong(String.valueOf(expiresIn)) * 1000L;
        }
        return accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUid() {
        return uid;
    }

    /** When the token expires, in milliseconds since the epoch; 0 when the Bundle gave no expires_in. */
    public long getExpiresTime() {
        return expiresTime;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }
}
