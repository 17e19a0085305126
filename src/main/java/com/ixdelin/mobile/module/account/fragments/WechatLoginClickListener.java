/*
 * Starts WeChat login by sending a SendAuth request with snsapi_userinfo scope and setting
 * loginType to 2; when the WeChat app is not installed it only shows a toast and leaves loginType
 * unchanged.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;

class WechatLoginClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    WechatLoginClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state is a fixed string sent along with the request.
            req.state = "dalvomex";
            fragment.wxApi.sendReq(req);
            fragment.loginType = 2;
        } else {
            ToastUtils.showToast(fragment.context, StringResourceIds.fragment_third_login_no_wechat);
        }
    }
}
