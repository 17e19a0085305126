/*
 * Handles the password-login reply started by LoginClickListener. An error is shown on the phone
 * or password field, or as a toast, and the progress area is hidden. On success the account JSON
 * is saved through AccountManager and turned into the fragment's User; then either the host's
 * activityCallback runs or the fragment swaps its container to the account layout and refreshes
 * it.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.LayoutInflater;
import android.view.View;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class LoginCallback implements ApiCallback<ResponseBody> {

    final LoginClickListener loginClick;

    LoginCallback(LoginClickListener loginClick) {
        this.loginClick = loginClick;
    }

    @Override
    public void onError(Throwable e) {
        // 登录失败, 返回提示
        String errMsg = String.valueOf(e.getMessage());
        // 902 is tested first, so a message holding both 902 and 901 marks only the phone field.
        if (errMsg.contains(String.valueOf(902))) {
            loginClick.fragment.telInput.setError(loginClick.fragment.context.getString(StringResourceIds.fragment_login_user_unexist));
        } else if (errMsg.contains(String.valueOf(901))) {
            loginClick.fragment.passwordInput.setError(loginClick.fragment.context.getString(StringResourceIds.fragment_login_password_mismatch));
        } else {
            ToastUtils.showToast(loginClick.fragment.context, StringResourceIds.fragment_login_login_failed);
        }
        loginClick.fragment.progressBarArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // 收起进度条
        loginClick.fragment.progressBarArea.setVisibility(View.GONE);

        // 保存 Json 到本地
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            AccountManager.getInstance().saveAccountJson(loginClick.fragment.context, jsonObject);
            loginClick.fragment.user = User.jsonToUser(jsonObject);
        } catch (Exception e) {
            // On a bad body the activity callback and the view swap are both skipped.
            ToastUtils.showToast(loginClick.fragment.context, StringResourceIds.fragment_login_login_failed);
            return;
        }

        // Callback
        if (loginClick.fragment.activityCallback != null) {
            loginClick.fragment.activityCallback.execute();
        } else {
            // Rebuilds the user from what AccountManager just saved rather than reusing the object
            // built above.
            loginClick.fragment.user = User.jsonToUser(AccountManager.getInstance().loadAccountJson(loginClick.fragment.context));
            loginClick.fragment.container.removeAllViews();
            loginClick.fragment.contentView = LayoutInflater.from(loginClick.fragment.context).inflate(
                    R.layout.maccount_fragment_account, null, false);
            loginClick.fragment.container.addView(loginClick.fragment.contentView);
            loginClick.fragment.initAccountViews(loginClick.fragment.contentView);
            loginClick.fragment.updateAccountView();
            loginClick.fragment.loadCopyrightStatus();
        }
    }
}
