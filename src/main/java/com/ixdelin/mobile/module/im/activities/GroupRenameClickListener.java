/*
 * Opens a text input dialog for renaming the group, with a title, a hint and a
 * GroupRenameInputCallback that receives the entered name; a group without a name attribute starts
 * with an empty field.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.im.widget.InputDialog;

class GroupRenameClickListener implements View.OnClickListener {

    final GroupInfoActivity activity;

    GroupRenameClickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is prefilled with the current name. This needs dalvomexGroup to be loaded
        // already.
        InputDialog.show(activity.context, activity.context.getString(com.ixdelin.mobile.module.im.R.string.group_info_rename_dialog_title),
                activity.context.getString(com.ixdelin.mobile.module.im.R.string.group_info_rename_dialog_hint),
                activity.dalvomexGroup.getAttributes().optString("name"), new GroupRenameInputCallback(this));
    }
}
