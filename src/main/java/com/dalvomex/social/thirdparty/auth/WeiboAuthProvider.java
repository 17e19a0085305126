/*
 * Starts authorization from the platform's app id, redirect URL and scopes, and keeps the SSO
 * handler so the host's activity results can be passed to it. dispose drops the handler, after
 * which onActivityResult no longer consumes results.
 */
package com.dalvomex.social.thirdparty.auth;

import android.app.Activity;
import android.content.Intent;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Weibo SSO login. The result comes back via onActivityResult and is handled by
 * WeiboLoginListener.
 */
public class WeiboAuthProvider extends AuthProvider {

    private SsoHandler ssoHandler;

    public WeiboAuthProvider(Platform platform) {
        super(platform);
    }

    @Override
    public void dispose() {
        super.dispose();
        ssoHandler = null;
    }

    @Override
    public void login(Activity activity, EventListener listener) {
        AuthInfo authInfo = new AuthInfo(activity, platform.getAppId(), platform.getRedirectUrl(),
                platform.getScopes());
        ssoHandler = new SsoHandler(activity, authInfo);
        // A new handler replaces any earlier one, so only the latest login receives forwarded
        // results.
        ssoHandler.authorize(new WeiboLoginListener(this, listener));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Unlike the QQ provider, every request code is forwarded while a handler exists and is
        // reported as consumed.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
            return true;
        }
        return false;
    }


}
