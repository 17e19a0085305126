/*
 * Clears the fragment's third-party login state and resets loginType to 0 before openRegister
 * runs, so the register form sees no carried-over third-party identity.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

class ResetFieldsClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    ResetFieldsClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginType = 0;
        fragment.thirdPartyId = "";
        fragment.nickName = "";
        fragment.iconUrl = "";

        fragment.openRegister();
    }
}
