/*
 * Holds one social platform's app credentials and the session data that a login or share flow
 * fills in, and is handed to auth and share providers that read its settings and write tokens
 * back. A share provider registers itself here from its own constructor. The Weibo share listener
 * stores the token, refresh token, uid and expiry here after a valid session. Subclasses only fix
 * which credentials and defaults a platform starts with, and Type derives each platform's
 * credential key names.
 */
package com.dalvomex.social.thirdparty.platform;

import android.text.TextUtils;

import com.dalvomex.social.thirdparty.auth.AuthProvider;
import com.dalvomex.social.thirdparty.share.ShareProvider;

public abstract class Platform {

    //  These fields are set after authenticating successfully
    private String platformId;
    /**
     * Null until a flow stores one; isTokenValid looks only at this field.
     */
    private String accessToken;
    private String refreshToken;
    /**
     * Zero until set; the Weibo listener stores Oauth2AccessToken.getExpiresTime() here.
     */
    private long expires;

    private final String appId;
    /**
     * May be null, since the QQ and Weibo subclasses pass null.
     */
    private final String appSecret;
    // redirectUrl and scopes are used when building the authorization info for a request.
    private String redirectUrl;
    private String scopes;


    private AuthProvider authProvider;
    private ShareProvider shareProvider;

    public Platform(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public long getExpires() {
        return expires;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Returns the scope query parameter ("&scope=..."),
     * or an empty string if no scopes are set.
     */
    public String getScopes() {
        // Example: scopes "all" gives "&scope=all", and null gives "", so the result can be
        // appended as is.
        return scopes == null ? "" : "&scope=" + scopes;
    }

    public boolean isTokenValid() {
        // True for any non-empty token; expires is not compared, so a stored token past its expiry
        // still counts.
        return !TextUtils.isEmpty(accessToken);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAuthProvider(AuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setShareProvider(ShareProvider shareProvider) {
        this.shareProvider = shareProvider;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Platform{");
        sb.append("platformId='").append(platformId).append('\'');
        sb.append(", accessToken='").append(accessToken).append('\'');
        sb.append(", refreshToken='").append(refreshToken).append('\'');
        sb.append(", expires=").append(expires);
        sb.append(", appId='").append(appId).append('\'');
        sb.append(", appSecret='").append(appSecret).append('\'');
        sb.append(", redirectUrl='").append(redirectUrl).append('\'');
        sb.append(", scopes='").append(scopes).append('\'');
        sb.append(", authProvider=").append(authProvider);
        sb.append(", shareProvider=").append(shareProvider);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each constant builds both key names from its prefix, e.g. WEIBO yields
     * "ml_sina_weibo_app_id" and "ml_sina_weibo_app_secret".
     */
    public static enum Type {
        WEIBO("ml_sina_weibo"),
        WECHAT("ml_wechat"),
        QQ("ml_qq");

        private String appIdKey;
        private String appSecretKey;

        Type(String prefix) {
            appIdKey = prefix + "_app_id";
            appSecretKey = prefix + "_app_secret";
        }

        public String getAppIdKey() {
            return appIdKey;
        }

        public String getAppSecretKey() {
            return appSecretKey;
        }
    }
}
