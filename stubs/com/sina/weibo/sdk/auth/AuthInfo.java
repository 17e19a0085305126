// Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk, served by no registry): the app key,
// redirect URL and scope an authorization asks with (the stand-in grants none, so it keeps none).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
