package com.ixdelin.mobile.module.account.fragments;

import android.view.LayoutInflater;
import android.view.View;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

// 登录第三方认证回调
class ThirdAuthCallback implements ApiCallback<ResponseBody> {
    final AccountFragment fragment;
    ThirdAuthCallback(AccountFragment fragment) { this.fragment = fragment; }

    /**
     * A failed auth resets loginType to 0, clears thirdPartyId and shows the third-party buttons
     * again, so the next attempt starts clean.
     */
    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToast(fragment.context, R.string.fragment_login_third_auth_failed);
        fragment.progressBarArea.setVisibility(View.GONE);
        fragment.thirdPartyArea.setVisibility(View.VISIBLE);
        fragment.loginType = 0;
        fragment.thirdPartyId = "";
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // The body is read once. A parse failure falls to the outer catch, which restores the
            // views and resets loginType and thirdPartyId.
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));

            // An "errorCode" key is handled like a failed request. A "success" key hands off to
            // fetchThirdPartyInfo. Any other object is taken as account data.
            if (jsonObject.has("errorCode")) {
                fragment.progressBarArea.setVisibility(View.GONE);
                ToastUtils.showToast(fragment.context, R.string.fragment_login_third_auth_failed);
                fragment.thirdPartyArea.setVisibility(View.VISIBLE);
                fragment.loginType = 0;
                fragment.thirdPartyId = "";
            } else if (jsonObject.has("success")) {
                fragment.fetchThirdPartyInfo();
            } else {
                // A bad account payload is only logged; the account layout is still built and
                // the account page is still filled.
                try {
                    AccountManager.getInstance().saveAccountJson(fragment.context, jsonObject);
                    fragment.user = User.jsonToUser(jsonObject);
                } catch (Exception e) {
                    ToastUtils.log("login success,but responseBody data is invalidate");
                }
                // The login layout is replaced by the account layout, and initAccountViews runs on
                // the new contentView before it is filled.
                fragment.container.removeAllViews();
                fragment.contentView = LayoutInflater.from(fragment.context)
                        .inflate(R.layout.maccount_fragment_account, null, false);
                fragment.container.addView(fragment.contentView);
                fragment.initAccountViews(fragment.contentView);
                fragment.updateAccountView();
                fragment.loadCopyrightStatus();
            }
        } catch (Exception e) {
            ToastUtils.showToast(fragment.context, R.string.fragment_login_third_auth_failed);
            fragment.progressBarArea.setVisibility(View.GONE);
            fragment.thirdPartyArea.setVisibility(View.VISIBLE);
            fragment.loginType = 0;
            fragment.thirdPartyId = "";
        }
    }
}
