/*
 * Closes the account activity when the account callback it is handed runs.
 */
package com.ixdelin.mobile.module.account.activities;

class LoginCallback implements AccountCallback {

    final AccountActivity activity;

    LoginCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}
