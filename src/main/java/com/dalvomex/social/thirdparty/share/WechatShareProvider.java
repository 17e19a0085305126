/*
 * Shares to WeChat. The constructor creates an IWXAPI for the platform's appId and registers the
 * app. isSupported requires WeChat to be installed and to support the API, and shareItem sends a
 * SendMessageToWX request built by WechatShareItem. The outcome is not reported by this class; the
 * listener is left in a static field of WechatAuthProvider.
 */
package com.dalvomex.social.thirdparty.share;

import android.app.Activity;
import android.content.Context;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.auth.WechatAuthProvider;
import com.dalvomex.social.thirdparty.param.ShareItem;
import com.dalvomex.social.thirdparty.param.WechatShareItem;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

@SuppressWarnings("deprecation")
public class WechatShareProvider extends ShareProvider {

    private IWXAPI api;

    public WechatShareProvider(Activity activity, Platform platform) {
        super(activity, platform);

        api = WXAPIFactory.createWXAPI(activity, platform.getAppId(), true);
        api.registerApp(platform.getAppId());
    }

    @Override
    public void dispose() {
        super.dispose();
        api = null;
    }

    @Override
    public boolean isSupported(Context context) {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    @Override
    public void shareItem(ShareItem item, EventListener eventListener) {
        // The field is static, so a new share replaces the listener of any earlier one still
        // waiting for its reply.
        WechatAuthProvider.eventListener = eventListener;
        SendMessageToWX.Req request = new WechatShareItem(item).asMessage();
        api.sendReq(request);
    }

}
