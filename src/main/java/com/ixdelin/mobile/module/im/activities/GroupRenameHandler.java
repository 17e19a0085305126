/*
 * Receives the result of saving a renamed group's attributes. It shows a success toast and writes
 * the new name, captured when the save started, into the activity's group name view.
 */
package com.ixdelin.mobile.module.im.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class GroupRenameHandler extends SimpleDataHandler {

    final GroupRenameInputCallback parent;
    final String newName;

    GroupRenameHandler(GroupRenameInputCallback parent, String newName) {
        this.parent = parent;
        this.newName = newName;
    }

    public void onRenameSuccess(Void nothing) {
        ToastUtils.show(parent.parent.activity.context, com.ixdelin.mobile.module.im.R.string.group_info_rename_success);
        parent.parent.activity.groupNameView.setText(newName);
    }

    @Override
    public void onSuccess(Object o) {
        onRenameSuccess((Void) o);
    }
}
