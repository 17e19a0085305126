/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    DismissDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
