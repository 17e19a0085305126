/*
 * Builds and sends a request to join the searched group once the dialog is confirmed; cancelling
 * sends nothing.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.AddRequest;
import com.ixdelin.mobile.module.im.widget.InputCallback;

class SearchedGroupApplyInputCallback implements InputCallback {

    final SearchedGroupApplyClickListener parent;

    SearchedGroupApplyInputCallback(SearchedGroupApplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String text) {
        // A null answer becomes empty, so the message is still the prefix, the group name in
        // brackets and a colon, for example prefix + "[Team]:".
        if (text == null) {
            text = "";
        }
        String requestText = parent.activity.getString(R.string.mim_activity_searched_group_apply_pre) + "[" + parent.activity.groupName + "]:" + text;
        // The request is built from the listener's groupId, the owner id, the text and type 3,
        // then given the activity's groupId; ApplyGroupCallback handles the reply.
        AddRequest request = new AddRequest(parent.groupId, parent.activity.ownerId, requestText, 3);
        request.setGroupId(parent.activity.groupId);
        ImRepository.getInstance().invite(request, new ApplyGroupCallback(this));
    }
}
