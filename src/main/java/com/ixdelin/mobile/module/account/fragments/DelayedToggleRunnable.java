package com.ixdelin.mobile.module.account.fragments;

class DelayedToggleRunnable implements Runnable {

    final AccountFragment fragment;

    DelayedToggleRunnable(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((android.support.v7.a.ag) fragment.context).b().a(false);
    }
}
