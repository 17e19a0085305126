/*
 * Opens an input dialog for editing the shown user's remark name, passing the current remark
 * along; the entered text goes to RemarkDialogCallback, which sends it to the server.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.DialogUtil;

class RemarkClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    RemarkClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showInputDialog(activity,
                activity.getString(CircleStringResources.activity_user_detail_set_remark),
                activity.getString(CircleStringResources.activity_user_detail_remark_dialog_hint),
                activity.user.getRemarkname(),
                new RemarkDialogCallback(this));
    }
}
