package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.WechatUserInfo;

class WechatUserInfoCallback implements ApiCallback<WechatUserInfo> {
    final AccountFragment fragment;
    WechatUserInfoCallback(AccountFragment fragment) { this.fragment = fragment; }

    /**
     * The avatar URL and nickname are stored on the fragment first, so openRegister runs with
     * them already set.
     */
    @Override
    public void onSuccess(WechatUserInfo wechatUserInfo) {
        fragment.iconUrl = wechatUserInfo.getHeadImgUrl();
        fragment.nickName = wechatUserInfo.getNickname();
        fragment.openRegister();
    }

    /**
     * A failure only hides the progress bar; no toast is shown and login state stays as it was.
     */
    @Override
    public void onError(Throwable throwable) {
        fragment.progressBarArea.setVisibility(View.GONE);
    }
}
