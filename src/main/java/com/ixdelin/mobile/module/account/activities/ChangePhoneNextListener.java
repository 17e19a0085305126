/*
 * Click handler on the change-phone screen that starts the code receiving screen with no extras,
 * leaving the current activity open beneath it.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

class ChangePhoneNextListener implements View.OnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneNextListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChangePhoneCodeReceiveActivity.class);
        activity.startActivity(intent);
    }
}
