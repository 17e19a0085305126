package com.ixdelin.mobile.module.circle.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.util.LoginNavigator;

/**
 * Opens the login screen from the circle tab's sign-in prompt.
 */
class CircleFragmentClickListener implements View.OnClickListener {
    final CircleFragment fragment;

    CircleFragmentClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginNavigator.openLoginDefault(fragment.context);
    }
}
