/*
 * Handles the rename dialog's answer. Cancelling does nothing. A confirmed non-empty name is
 * written into the group's attributes and saved through MLParrot, and GroupRenameHandler updates
 * the title on success.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.TextUtils;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.im.widget.InputCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GroupRenameInputCallback implements InputCallback {

    final GroupRenameClickListener parent;

    GroupRenameInputCallback(GroupRenameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(final String name) {
        // A null or empty name is ignored, so the group keeps its current name and nothing is
        // saved.
        if (!TextUtils.isEmpty(name)) {
            JSONObject attribute = parent.activity.dalvomexGroup.getAttributes();
            try {
                attribute.put("name", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            parent.activity.dalvomexGroup.setAttributes(attribute);
            MLParrot.getInstance().saveGroupExtras(parent.activity.groupId, parent.activity.dalvomexGroup.getAttributes(), new GroupRenameHandler(this, name));
        }
    }
}
