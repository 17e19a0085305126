/*
 * Click handler that opens ForgetPasswordActivity, creating the Intent from the account fragment's
 * context and starting it through the fragment on each tap.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.ForgetPasswordActivity;

class ForgetPasswordClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    ForgetPasswordClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, ForgetPasswordActivity.class);
        fragment.startActivity(intent);
    }
}
