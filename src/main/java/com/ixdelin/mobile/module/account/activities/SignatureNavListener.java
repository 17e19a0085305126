/*
 * Closes the signature screen when the view this listener is attached to is clicked, returning no
 * signature.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class SignatureNavListener implements View.OnClickListener {

    final SignatureActivity activity;

    SignatureNavListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
