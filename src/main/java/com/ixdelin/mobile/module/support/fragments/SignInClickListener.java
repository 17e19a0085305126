/*
 * Handles the sign-in button in SupportFragment's sign-in layout by opening the default login flow
 * with the fragment's context, which is set in onCreateView.
 */
package com.ixdelin.mobile.module.support.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.util.LoginNavigator;

class SignInClickListener implements View.OnClickListener {
    final SupportFragment fragment;

    SignInClickListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginNavigator.openLoginDefault(fragment.context);
    }
}
