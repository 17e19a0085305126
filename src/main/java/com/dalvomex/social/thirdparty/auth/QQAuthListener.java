/*
 * Receives the QQ SDK's login result and turns it into platform credentials and a call on the
 * caller's EventListener. A completed login must carry an access token, open id and expiry, which
 * are stored on the provider's platform before onSuccess. SDK errors and cancellations are
 * forwarded as they come.
 */
package com.dalvomex.social.thirdparty.auth;

import android.text.TextUtils;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.HermsException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQAuthListener implements IUiListener {

    final QQAuthProvider provider;
    final EventListener listener;

    QQAuthListener(QQAuthProvider provider, EventListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onComplete(Object response) {
        // The SDK's response object is treated as a JSONObject. getString throws when a key is
        // absent, and the catch below reports that as an error.
        JSONObject json = (JSONObject) response;
        try {
            String accessToken = json.getString("access_token");
            String openId = json.getString("openid");
            String expires = json.getString("expires_in");
            if (TextUtils.isEmpty(accessToken) ||
                    TextUtils.isEmpty(openId) ||
                    TextUtils.isEmpty(expires)) {
                listener.onError(new HermsException("Unknown error occurs."));
            } else {
                provider.platform.setAccessToken(accessToken);
                provider.platform.setPlatformId(openId);
                // A non-numeric expires_in makes Long.valueOf throw, which is also reported
                // through the catch. No refresh token is stored for QQ.
                provider.platform.setExpires(Long.valueOf(expires));
                listener.onSuccess();
            }
        } catch (Exception e) {
            listener.onError(new HermsException(e));
        }
    }

    @Override
    public void onError(UiError uiError) {
        listener.onError(new HermsException(uiError.errorCode, uiError.errorMessage));
    }
}
