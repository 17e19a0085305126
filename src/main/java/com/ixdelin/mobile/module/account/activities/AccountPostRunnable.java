/*
 * Wraps AccountActivity.initToolbar in a Runnable so it can be scheduled instead of called at
 * once.
 */
package com.ixdelin.mobile.module.account.activities;

class AccountPostRunnable implements Runnable {
    final AccountActivity activity;

    AccountPostRunnable(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initToolbar();
    }
}
