/*
 * Receives the result of saving group extras after an avatar upload. It shows a success toast and
 * reloads the group picture view from the url attribute already stored on dalvomexGroup.
 */
package com.ixdelin.mobile.module.im.activities;

import com.squareup.picasso.Picasso;
import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;

class GroupAvatarSaveHandler extends SimpleDataHandler {

    final GroupAvatarUploadCallback parent;

    GroupAvatarSaveHandler(GroupAvatarUploadCallback parent) {
        this.parent = parent;
    }

    public void onUpdateSuccess(Void nothing) {
        ToastUtils.show(parent.activity.context, com.ixdelin.mobile.module.im.R.string.group_info_update_success);
        // The url comes from the attributes that GroupAvatarUploadCallback set before saving, so
        // the group is not fetched again; the placeholder is also shown when the load fails.
        Picasso.with(parent.activity)
                .load(ImageUrlUtils.resolveUrl(parent.activity.dalvomexGroup.getAttributes().optString("url")))
                .placeholder(R.drawable.ic_user_placeholder)
                .error(R.drawable.ic_user_placeholder)
                .into(parent.activity.groupPicView);
    }

    @Override
    public void onSuccess(Object o) {
        onUpdateSuccess((Void) o);
    }
}
