/*
 * Turns on the up arrow of the hosting AppCompat action bar when run, for when initAccountViews
 * found no action bar yet.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.support.v7.app.AppCompatActivity;

class EnableBackRunnable implements Runnable {

    final AccountFragment fragment;

    EnableBackRunnable(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((AppCompatActivity) fragment.context).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
