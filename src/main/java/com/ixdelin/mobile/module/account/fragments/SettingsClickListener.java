package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.SettingsActivity;

class SettingsClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    SettingsClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, SettingsActivity.class);
        // Read at click time, so only VISIBLE gives true; GONE or INVISIBLE both send false.
        intent.putExtra("intent_key_show_copy_right", fragment.copyrightView.getVisibility() == View.VISIBLE);
        fragment.startActivity(intent);
    }
}
