/*
 * Opens the default login screen with the fragment's context when the sign-in button, shown to
 * signed-out users, is tapped.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.util.LoginNavigator;

class SignInClickListener implements View.OnClickListener {
    final OrderListFragment fragment;

    SignInClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginNavigator.openLoginDefault(this.fragment.context);
    }
}
