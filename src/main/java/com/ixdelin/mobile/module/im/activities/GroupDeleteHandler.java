/*
 * Receives the result of deleting a group the user owns, started from the leave dialog. Success
 * shows a toast, sets RESULT_OK and finishes the group info activity so the caller can react. An
 * error only shows a failure toast and leaves the screen open.
 */
package com.ixdelin.mobile.module.im.activities;

import android.app.Activity;

import com.dalvomex.im.DataHandler;
import com.dalvomex.im.ParrotException;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class GroupDeleteHandler extends DataHandler {

    final GroupLeaveConfirmListener parent;

    GroupDeleteHandler(GroupLeaveConfirmListener parent) {
        this.parent = parent;
    }

    public void onDeleteSuccess(Void nothing) {
        ToastUtils.show(parent.parent.activity.context, com.ixdelin.mobile.module.im.R.string.group_info_delete_success);
        parent.parent.activity.setResult(Activity.RESULT_OK);
        parent.parent.activity.finish();
    }

    @Override
    public void onError(ParrotException e) {
        ToastUtils.show(parent.parent.activity.context, com.ixdelin.mobile.module.im.R.string.group_info_delete_failed);
    }

    @Override
    public void onSuccess(Object o) {
        onDeleteSuccess((Void) o);
    }
}
