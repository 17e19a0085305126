package com.ixdelin.mobile.module.im.activities;

import com.a.b.ak;
import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.Drawables;

/**
 * Shows the new group picture once the attributes have been saved.
 */
class GroupAvatarSaveHandler extends SimpleDataHandler {

    final GroupAvatarUploadCallback parent;

    GroupAvatarSaveHandler(GroupAvatarUploadCallback parent1) {
        parent = parent1;
    }

    public void onUpdateSuccess(Void nothing) {
        ToastUtils.show(parent.activity.context, com.ixdelin.mobile.module.im.Strings.group_info_update_success);
        // The picture comes from the stored "url" attribute, so the view matches what was saved.
        ak.a(parent.activity)
                .a(ImageUrlUtils.resolveUrl(parent.activity.dalvomexGroup.getAttributes().optString("url")))
                .a(Drawables.ic_user_placeholder)
                .b(Drawables.ic_user_placeholder)
                .a(parent.activity.groupPicView);
    }

    @Override
    public void onSuccess(Object o) {
        // The cast only succeeds for a null payload.
        onUpdateSuccess((Void) o);
    }
}
