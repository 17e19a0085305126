/*
 * Click handler that opens AfterSaleActivity, building the Intent from the account fragment's
 * context and starting it through the fragment on each tap.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.AfterSaleActivity;

class AfterSaleClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    AfterSaleClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, AfterSaleActivity.class);
        fragment.startActivity(intent);
    }
}
