/*
 * Click handler that finishes the code receiving activity it holds, closing the change-phone code
 * screen when its view is tapped.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

class ChangePhoneCodeCloseListener implements View.OnClickListener  {
    final ChangePhoneCodeReceiveActivity activity;

    ChangePhoneCodeCloseListener(ChangePhoneCodeReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
