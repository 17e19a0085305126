/*
 * Receives the text from the remark dialog. A non-empty remark is sent with the signed-in account
 * id and the shown user's id through CircleApiClient; cancelling, or confirming empty text, sends
 * nothing.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.text.TextUtils;

import com.ixdelin.mobile.module.circle.api.CircleApiClient;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.InputCallback;

class RemarkDialogCallback implements InputCallback {
    final RemarkClickListener parent;

    RemarkDialogCallback(RemarkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        // ignored
    }

    @Override
    public void onConfirm(String newRemark) {
        if (!TextUtils.isEmpty(newRemark)) {
            String userId = AccountManager.getInstance().getAccountId(parent.activity);
            // The remark is passed on so the callback can apply it locally once the server accepts
            // it.
            CircleApiClient.getInstance().updateRemark(userId, parent.activity.user.getId(), newRemark,
                    new RemarkUpdateCallback(this, newRemark));
        }
    }
}
