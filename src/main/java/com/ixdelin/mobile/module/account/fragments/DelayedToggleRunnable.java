/*
 * Runnable that hides the home-as-up arrow on the action bar, assuming the fragment's context is
 * an AppCompatActivity.
 */
package com.ixdelin.mobile.module.account.fragments;

class DelayedToggleRunnable implements Runnable {

    final AccountFragment fragment;

    DelayedToggleRunnable(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((android.support.v7.app.AppCompatActivity) fragment.context).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
}
