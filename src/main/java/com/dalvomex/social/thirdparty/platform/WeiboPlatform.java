package com.dalvomex.social.thirdparty.platform;

public class WeiboPlatform extends Platform {

    /**
     * Default redirect URL, set on every new Weibo platform.
     */
    public static final String URL_REDIRECT = "https://api.weibo.com/oauth2/default.html";

    public WeiboPlatform(String appId) {
        // No app secret is passed here, so getAppSecret returns null.
        super(appId,null);
        setRedirectUrl(URL_REDIRECT);
    }

}
