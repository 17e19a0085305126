/*
 * Receives the Weibo SDK's auth callback for a share request and forwards it to an EventListener,
 * storing any token it carries on the provider's platform. Cancel and SDK exceptions go straight
 * to onCancel and to onError wrapped in a HermsException.
 */
package com.dalvomex.social.thirdparty.share;

import android.os.Bundle;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.HermsException;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboShareListener implements WeiboAuthListener {
    final WeiboShareProvider provider;
    final EventListener listener;

    WeiboShareListener(WeiboShareProvider provider, EventListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onComplete(Bundle response) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(response);
        // Fields are copied only for a valid session, yet onSuccess below fires either way, so
        // success does not mean the platform now holds a token.
        if (accessToken.isSessionValid()) {
            provider.platform.setAccessToken(accessToken.getToken());
            provider.platform.setRefreshToken(accessToken.getRefreshToken());
            provider.platform.setPlatformId(accessToken.getUid());
            provider.platform.setExpires(accessToken.getExpiresTime());
        }
        listener.onSuccess();
    }

    @Override
    public void onWeiboException(WeiboException exception) {
        listener.onError(new HermsException(exception));
    }
}
