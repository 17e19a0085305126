/*
 * Receives the QQ authorization result started by QqLoginClickListener. On success it stores the
 * auth info and openId on the fragment and submits a third-party login; a null auth info, a
 * failure while building the request or an SDK error resets loginType to 0, clears thirdPartyId
 * and shows the auth-failed toast.
 */
package com.ixdelin.mobile.module.account.fragments;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.models.QQAuthInfo;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthListener implements IUiListener {

    final AccountFragment fragment;

    QqAuthListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCancel() {
        // Cancelling only shows a toast; loginType keeps the value set when the login started.
        ToastUtils.showToast("cancel");
    }

    @Override
    public void onComplete(Object o) {
        ToastUtils.showToast(o.toString());
        // A null result from QQAuthInfo.getAuthInfo is treated as failed authorization.
        fragment.qqAuthInfo = QQAuthInfo.getAuthInfo((JSONObject) o);
        if (fragment.qqAuthInfo == null) {
            fragment.loginType = 0;
            fragment.thirdPartyId = "";
            ToastUtils.showToast(fragment.context, StringResourceIds.fragment_login_third_auth_failed);
        } else {
            // 成功获取到 token, openId
            try {
                fragment.thirdPartyId = fragment.qqAuthInfo.getOpenId();
                // 组装 json
                JSONObject targetJson = new JSONObject();

                // 把 qq token, open id, expires_in 放进 params 组成的 json 中
                JSONObject qqParamsJson = new JSONObject();
                qqParamsJson.put("access_token", fragment.qqAuthInfo.getAccessToken());
                qqParamsJson.put("openid", fragment.qqAuthInfo.getOpenId());
                qqParamsJson.put("expires_in", fragment.qqAuthInfo.getExpiresIn());

                // The submitted body nests the three values under a single qq key, as qq holding
                // access_token, openid and expires_in.
                targetJson.put("qq", qqParamsJson);
                fragment.submitThirdPartyLogin(targetJson);
            } catch (Exception e) {
                fragment.loginType = 0;
                fragment.thirdPartyId = "";
                ToastUtils.showToast(fragment.context, StringResourceIds.fragment_login_third_auth_failed);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showToast(uiError.errorMessage);
        fragment.loginType = 0;
        fragment.thirdPartyId = "";
        ToastUtils.showToast(fragment.context, StringResourceIds.fragment_login_third_auth_failed);
    }
}
