/*
 * Shares to Weibo. shareItem converts the ShareItem with SinaWeiboShareItem, shareMultiMessage
 * repackages it as a single WeiboMessage, and sendRequest hands it to the Weibo share API together
 * with auth settings read from the platform. Results come back through a WeiboShareListener, which
 * can store a new token on the platform.
 */
package com.dalvomex.social.thirdparty.share;

import android.app.Activity;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.param.ShareItem;
import com.dalvomex.social.thirdparty.param.SinaWeiboShareItem;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;

public class WeiboShareProvider extends ShareProvider {
    private IWeiboShareAPI weiboApi;

    public WeiboShareProvider(Activity activity, Platform platform) {
        super(activity,platform);
        weiboApi = WeiboShareSDK.createWeiboAPI(activity, platform.getAppId());
        weiboApi.registerApp();
    }

    private void shareMultiMessage(WeiboMultiMessage message, EventListener listener) {
        // 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // Only the text object of the multi-message is carried over; any other media it holds is
        // not sent.
        weiboMessage.mediaObject = message.textObject;
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id, so two requests made in
        // the same millisecond share an id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        sendRequest(request, listener);
    }

    private void sendRequest(BaseRequest request, EventListener listener) {
        // 第三方应用发送请求消息到微博，唤起微博分享界面。
        AuthInfo info = new AuthInfo(activity, platform.getAppId(), platform.getRedirectUrl(), platform.getScopes());
        weiboApi.sendRequest(activity, request, info, platform.getAccessToken(),
                new WeiboShareListener(WeiboShareProvider.this, listener));
    }

    @Override
    public void shareItem(ShareItem item, EventListener listener) {
        shareMultiMessage(new SinaWeiboShareItem(item).asMessage(), listener);
    }
}
