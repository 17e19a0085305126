/*
 * Receives the Weibo SDK's authorization result for an AccountFragment. A valid token is wrapped
 * as {"weibo": {access_token, uid, expires_in}} and passed to the fragment's
 * submitThirdPartyLogin. An invalid session, or any exception while building that JSON, resets the
 * fragment's loginType and thirdPartyId and shows the auth-failed toast.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.os.Bundle;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.models.WeiboAuthInfo;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONObject;

class WeiboLoginAuthListener implements WeiboAuthListener {

    final AccountFragment fragment;

    WeiboLoginAuthListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancel only shows a toast. Unlike the failure paths in onComplete, it leaves loginType and
     * thirdPartyId as they were.
     */
    @Override
    public void onCancel() {
        ToastUtils.showToast("weibo cancel");
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
        // isSessionValid chooses between submitting the login and the same reset-and-toast path
        // the catch block uses.
        if (mAccessToken.isSessionValid()) {
            try {
                // These fields are set before the JSON is built. If a put below throws,
                // weiboAuthInfo stays set while the catch clears thirdPartyId.
                fragment.weiboAuthInfo = WeiboAuthInfo.getAuthInfo(bundle);
                fragment.thirdPartyId = bundle.getString("uid");
                // 组装 json
                JSONObject targetJson = new JSONObject();

                // 把 weibo token, uid, expires_in 放进 params 组成的 json 中
                JSONObject weiboJson = new JSONObject();
                weiboJson.put("access_token", bundle.getString("access_token"));
                weiboJson.put("uid", bundle.getString("uid"));
                weiboJson.put("expires_in", bundle.getInt("expires_in"));

                targetJson.put("weibo", weiboJson);
                fragment.submitThirdPartyLogin(targetJson);
            } catch (Exception e) {
                fragment.loginType = 0;
                fragment.thirdPartyId = "";
                ToastUtils.showToast(fragment.context, StringResourceIds.fragment_login_third_auth_failed);
            }
        } else {
            fragment.loginType = 0;
            fragment.thirdPartyId = "";
            ToastUtils.showToast(fragment.context, StringResourceIds.fragment_login_third_auth_failed);
        }
    }

    /**
     * SDK errors are handled like cancel: a toast and no reset of the fragment's login state.
     */
    @Override
    public void onWeiboException(WeiboException e) {
        ToastUtils.showToast("weibo exception");
    }
}
