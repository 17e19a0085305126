/*
 * Handles the IM client's reply to updating an existing group's members, sent by
 * CreateGroupClickListener. Success shows a toast, opens ChatActivity for the activity's groupId
 * with FLAG_ACTIVITY_CLEAR_TOP, and finishes AddGroupChatActivity. An error prints the stack trace
 * and shows a failure toast, leaving the screen open.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;

import com.dalvomex.im.DataHandler;
import com.dalvomex.im.ParrotException;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;

class UpdateGroupHandler extends DataHandler {

    final CreateGroupClickListener handler;

    UpdateGroupHandler(CreateGroupClickListener handler) {
        this.handler = handler;
    }

    public void handleUpdateSuccess(Void aVoid) {
        ToastUtils.showToast(handler.activity.context, R.string.mim_toast_update_group_success);
        Intent intent = new Intent(handler.activity, ChatActivity.class);
        intent.putExtra("group_id", handler.activity.groupId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        handler.activity.startActivity(intent);
        handler.activity.finish();
    }


    @Override
    public void onError(ParrotException e) {
        e.printStackTrace();
        ToastUtils.showToast(handler.activity.context, R.string.mim_toast_update_group_fail);
    }

    @Override
    public void onSuccess(Object o) {
        handleUpdateSuccess((Void)o);
    }
}
