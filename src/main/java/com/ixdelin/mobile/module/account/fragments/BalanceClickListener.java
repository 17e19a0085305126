/*
 * Click handler that starts MyBalanceActivity, building the Intent from the owning account
 * fragment's context and launching it through the fragment.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.MyBalanceActivity;

class BalanceClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    BalanceClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, MyBalanceActivity.class));
    }
}
