/*
 * Confirms the nickname dialog. The typed text goes into activity.user, the field is cleared for
 * the next opening, and updateUser sends the change while the spinner shows.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

class NameConfirmListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    final EditText nicknameInput;

    NameConfirmListener(UserInfoActivity activity, EditText nicknameInput) {
        this.activity = activity;
        this.nicknameInput = nicknameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.user.setNickname(nicknameInput.getText().toString());
        nicknameInput.setText("");
        activity.updateUser();
    }
}
