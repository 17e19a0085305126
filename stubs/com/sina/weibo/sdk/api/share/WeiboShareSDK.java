// Stand-in for the Weibo SDK's WeiboShareSDK (com.sina.weibo.sdk, served by no registry). Its handle
// accepts every share; the auth listener the request carries hears complete with an empty Bundle,
// as no sign-in (so no new token) is ever granted.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo,
                                       String token, WeiboAuthListener listener) {
                listener.onComplete(new Bundle());
                return true;
            }
        };
    }
}
