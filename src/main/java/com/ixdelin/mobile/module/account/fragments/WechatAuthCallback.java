/*
 * Receives the WeChat token exchange result and turns it into a third-party login request. On
 * success it records the auth info and openId on the fragment and submits a body with
 * access_token, openid and expires_in nested under a weixin key. Any exception while doing so, or
 * an error reply, shows the auth-failed toast, resets loginType to 0 and clears thirdPartyId.
 */
package com.ixdelin.mobile.module.account.fragments;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.api.SocialLoginApi;
import com.ixdelin.mobile.module.account.models.WechatAuthInfo;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONObject;

class WechatAuthCallback implements ApiCallback<WechatAuthInfo> {

    final AccountFragment fragment;

    WechatAuthCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(WechatAuthInfo wechatAuthInfo) {
        // The auth code held by SocialLoginApi is overwritten before any fragment state changes,
        // so it is replaced even when building the request later fails.
        try {
            // 重置 Auth Code
            SocialLoginApi.getInstance().setAuthCode("duplicate_wechat_code");

            // 成功获取到 token, openId 和 expiresIn
            fragment.wechatAuthInfo = wechatAuthInfo;
            fragment.thirdPartyId = wechatAuthInfo.getOpenId();
            // 组装 json
            JSONObject targetJson = new JSONObject();

            // 把 wechat token, open id, expires_in 放进 params 组成的 json 中
            JSONObject wechatJson = new JSONObject();
            wechatJson.put("access_token", wechatAuthInfo.getAccessToken());
            wechatJson.put("openid", wechatAuthInfo.getOpenId());
            wechatJson.put("expires_in", wechatAuthInfo.getExpiresIn());

            targetJson.put("weixin", wechatJson);
            fragment.submitThirdPartyLogin(targetJson);
        } catch (Exception e) {
            ToastUtils.showToast(fragment.context, StringResourceIds.fragment_login_third_auth_failed);
            fragment.loginType = 0;
            fragment.thirdPartyId = "";
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(fragment.context, StringResourceIds.fragment_login_third_auth_failed);
        fragment.loginType = 0;
        fragment.thirdPartyId = "";
    }
}
