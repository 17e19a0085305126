/*
 * Opens SignatureActivity with the current signature under the INTENT_KEY_SIGNATURE extra. Request
 * code 3 is the value the activity's result handling must match to read the edited text.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

class SignatureClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    SignatureClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("INTENT_KEY_SIGNATURE", activity.user.getSignature());
        activity.startActivityForResult(intent, 3);
    }
}
