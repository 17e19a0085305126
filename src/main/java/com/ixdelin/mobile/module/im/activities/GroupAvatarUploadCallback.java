/*
 * Handles the reply to a group avatar upload. On success it parses the body as JSON, resolves its
 * url field, writes that url into the group's attributes and saves them through MLParrot, and
 * GroupAvatarSaveHandler then refreshes the picture. A failed request, an unreadable body or a
 * missing url key each end in a failure toast.
 */
package com.ixdelin.mobile.module.im.activities;

import android.text.TextUtils;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class GroupAvatarUploadCallback implements ApiCallback<ResponseBody> {

    final GroupInfoActivity activity;

    GroupAvatarUploadCallback(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.show("uploadFile jsonObject : " + jsonObject);
            // getString throws when the url key is absent, and the outer catch turns that into the
            // failure toast.
            String avatarUrl = ImageUrlUtils.resolveUrl(jsonObject.getString("url"));
            // An empty resolved url skips the save, so the group keeps its old avatar and no
            // message is shown.
            if (!TextUtils.isEmpty(avatarUrl)) {
                JSONObject attribute = activity.dalvomexGroup.getAttributes();
                try {
                    attribute.put("url", avatarUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The attributes are set back on the group before the save, so later reads of
                // dalvomexGroup see the new url.
                activity.dalvomexGroup.setAttributes(attribute);
                MLParrot.getInstance().saveGroupExtras(activity.groupId, activity.dalvomexGroup.getAttributes(), new GroupAvatarSaveHandler(this));
            }
        } catch (Exception e) {
            ToastUtils.show(activity, R.string.group_info_update_failed);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(activity, R.string.group_info_update_failed);
    }
}
