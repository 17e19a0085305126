/*
 * Takes the text confirmed in the remark dialog and asks ImRepository to set it as the current
 * account's remark name for the shown member. It passes the same text to RemarkCallback for the
 * local update.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.TextUtils;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.widget.InputCallback;

class RemarkInputListener implements InputCallback {

    final UserInfoActivity activity;

    RemarkInputListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(String input) {
        // Empty input sends no request and gives no feedback.
        if (!TextUtils.isEmpty(input)) {
            String currentUserId = AccountManager.getInstance().getAccountId(activity.context);
            ImRepository.getInstance().updateRemark(currentUserId, activity.member.getId(), input, new RemarkCallback(this, input));
        }
    }
}
