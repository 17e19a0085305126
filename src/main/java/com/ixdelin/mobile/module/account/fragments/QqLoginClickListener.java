/*
 * Starts QQ login: a Tencent instance is created from the qq_app_id resource on every tap and
 * stored on the fragment, and login runs only when no valid session exists, setting loginType to
 * 1.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.tencent.tauth.Tencent;

class QqLoginClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    QqLoginClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tencent = Tencent.createInstance(fragment.context.getString(StringResourceIds.qq_app_id),
                fragment.context.getApplicationContext());
        if (!fragment.tencent.isSessionValid()) {
            fragment.tencent.login(fragment.getActivity(), "get_simple_userinfo", fragment.qqListener);
            fragment.loginType = 1;
        }
    }
}
