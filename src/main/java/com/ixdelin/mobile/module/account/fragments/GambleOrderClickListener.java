/*
 * Opens MyOrderActivity from the gamble package, resolved by name through Class.forName; a missing
 * class or failed launch is caught and ignored, so the tap then has no effect.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

class GambleOrderClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    GambleOrderClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent myOrder = new Intent(fragment.context, Class.forName("com.ixdelin.mobile.module.gamble.activities.MyOrderActivity"));
            fragment.startActivity(myOrder);
        } catch (Exception ignored) {
        }
    }
}
