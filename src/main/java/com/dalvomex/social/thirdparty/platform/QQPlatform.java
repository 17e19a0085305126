package com.dalvomex.social.thirdparty.platform;

public class QQPlatform extends Platform {

    /**
     * QQ takes only an app id, so getAppSecret returns null.
     */
    public QQPlatform(String appId) {
        super(appId, null);//qq didn't have appSecret
    }
}
