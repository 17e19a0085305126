/*
 * Starts Weibo login through a new SsoHandler built on each tap from the fragment's auth config,
 * routing results to weiboAuthListener and setting loginType to 3.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

class WeiboLoginClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    WeiboLoginClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 优先使用 sso 登录
        fragment.ssoHandler = new SsoHandler(fragment.getActivity(), fragment.weiboAuthConfig);
        fragment.ssoHandler.authorize(fragment.weiboAuthListener);
        fragment.loginType = 3;
    }
}
