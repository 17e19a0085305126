// Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk, served by no registry): Weibo
// sign-in is never granted, so authorize tells the listener the user cancelled.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    /** The stand-in opens no Weibo screen, so no activity result is ever Weibo's: none is handled. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
