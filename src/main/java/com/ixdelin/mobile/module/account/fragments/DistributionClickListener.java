/*
 * Click handler that opens DistributionActivity; the account fragment supplies the context for the
 * Intent and starts the activity through Fragment.startActivity.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.activities.DistributionActivity;

class DistributionClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    DistributionClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, DistributionActivity.class);
        fragment.startActivity(intent);
    }
}
