/*
 * Converts the Weibo SDK's authorization callbacks into calls on the caller's EventListener. A
 * valid session stores the token, refresh token, uid and expiry time on the provider's platform
 * before onSuccess. An invalid one is reported as an error, carrying the bundle's code value when
 * there is one. Cancellations and SDK exceptions are forwarded.
 */
package com.dalvomex.social.thirdparty.auth;

import android.os.Bundle;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.HermsException;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboLoginListener implements WeiboAuthListener {
    final WeiboAuthProvider provider;
    final EventListener     listener;

    WeiboLoginListener(WeiboAuthProvider provider, EventListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // Validity is judged by the SDK's token object, not by which keys the bundle holds.
        if (accessToken.isSessionValid()) {
            provider.platform.setAccessToken(accessToken.getToken());
            provider.platform.setRefreshToken(accessToken.getRefreshToken());
            provider.platform.setPlatformId(accessToken.getUid());
            provider.platform.setExpires(accessToken.getExpiresTime());
            listener.onSuccess();
        } else {
            if (values.containsKey("code")) {
                String code = values.getString("code");
                // A numeric value of "code" becomes the error code of the exception.
                HermsException error;
                try {
                    // For example, a code of "123" yields error code 123. "abc" or a null value
                    // makes Integer.valueOf throw NumberFormatException, which falls back to a
                    // message-only exception.
                    error = new HermsException(Integer.valueOf(code).intValue(), "OAuth failed.");
                } catch (NumberFormatException e) {
                    error = new HermsException("OAuth failed.");
                }
                listener.onError(error);
            } else {
                // Reached when the session is invalid and the bundle has no code key, so no detail
                // is available.
                listener.onError(new HermsException("Unknown error occurs."));
            }
        }
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        listener.onError(new HermsException(e));
    }
}
