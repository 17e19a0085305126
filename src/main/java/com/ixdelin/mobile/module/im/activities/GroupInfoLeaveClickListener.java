/*
 * Opens the confirmation dialog for leaving a group. The owner sees the delete message and anyone
 * else sees the exit message. On confirm, the same userId goes to GroupLeaveConfirmListener, which
 * repeats the owner test to choose between delete and exit.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.R;

class GroupInfoLeaveClickListener implements View.OnClickListener {

    final GroupInfoActivity activity;

    GroupInfoLeaveClickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until the group info has loaded and set activity.group.
        if (activity.group != null) {
            String content = activity.getString(R.string.group_info_dialog_content_exit);
            final String userId = AccountManager.getInstance().getAccountId(activity.context);
            // A null owner counts as not owned, so the exit message is shown.
            if (activity.group.getOwner() != null && activity.group.getOwner().equals(userId)) {
                content = activity.getString(R.string.group_info_dialog_content_delete);
            }
            new android.support.v7.app.AlertDialog.Builder(activity.context, R.style.AppCompatAlertDialogStyle)
                    .setMessage(content)
                    .setPositiveButton(R.string.group_info_dialog_ok, new GroupLeaveConfirmListener(this, userId))
                    .setNegativeButton(R.string.group_info_dialog_cancel, new DialogCancelListener(this))
                    .create()
                    .show();
        }
    }
}
