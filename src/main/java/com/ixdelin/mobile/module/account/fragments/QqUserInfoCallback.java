package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.QQUserInfo;

class QqUserInfoCallback implements ApiCallback<QQUserInfo> {
    final AccountFragment fragment;
    QqUserInfoCallback(AccountFragment fragment) { this.fragment = fragment; }

    /**
     * The avatar URL and nickname are stored on the fragment before openRegister runs, so it
     * can use them.
     */
    @Override
    public void onSuccess(QQUserInfo qqUserInfo) {
        fragment.iconUrl = qqUserInfo.getHeadImgUrl();
        fragment.nickName = qqUserInfo.getNickname();
        fragment.openRegister();
    }

    /**
     * Only the progress bar is hidden; no toast is shown and login state is untouched.
     */
    @Override
    public void onError(Throwable throwable) {
        fragment.progressBarArea.setVisibility(View.GONE);
    }
}
