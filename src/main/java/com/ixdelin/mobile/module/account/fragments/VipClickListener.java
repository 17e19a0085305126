/*
 * Opens VipActivity and hands it the fragment's current User under the intent_user_key extra, so
 * the screen gets the account as loaded at tap time.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.VipActivity;

class VipClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    VipClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, VipActivity.class);
        intent.putExtra("intent_user_key", fragment.user);
        fragment.startActivity(intent);
    }
}
