/*
 * Starts ReserveOrderActivity from the account fragment's context when the reservations entry is
 * clicked, passing no extras.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.ReserveOrderActivity;

/**
 * 我的预约点击事件
 */
class ReserveOrderClickListener implements View.OnClickListener {
    final AccountFragment fragment;
    ReserveOrderClickListener(AccountFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, ReserveOrderActivity.class);
        fragment.startActivity(intent);
    }
}
