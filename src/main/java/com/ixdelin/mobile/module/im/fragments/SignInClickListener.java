/*
 * Opens the default login screen through LoginNavigator when the sign-in button on IMFragment's
 * sign-in panel is tapped.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.util.LoginNavigator;

class SignInClickListener implements View.OnClickListener {

    final IMFragment fragment;

    SignInClickListener(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginNavigator.openLoginDefault(fragment.context);
    }

}
