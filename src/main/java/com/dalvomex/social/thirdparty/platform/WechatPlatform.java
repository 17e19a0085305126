/*
 * WeChat platform that, unlike the QQ and Weibo ones, keeps an app secret.
 */
package com.dalvomex.social.thirdparty.platform;

public class WechatPlatform extends Platform {


    public WechatPlatform(String appId, String appSecret) {
        super(appId, appSecret);
    }

}
