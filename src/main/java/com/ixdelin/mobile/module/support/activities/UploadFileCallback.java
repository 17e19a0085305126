/*
 * Handles the result of one image upload: reads the JSON body, builds the image URL from its "url"
 * field and passes it to sendMessage with 1. A read, parse or send error shows the upload failure
 * toast. The progress dialog closes on any error, and on success only once uploadingCount equals
 * the number of selected images.
 */
package com.ixdelin.mobile.module.support.activities;

import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.support.StringResourceIds;
import com.ixdelin.mobile.module.support.api.ResultListener;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class UploadFileCallback implements ResultListener<ResponseBody> {
    final ChatActivity activity;

    UploadFileCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToast(activity.context, StringResourceIds.msupport_activity_chat_dialog_upload_fail);
        activity.uploadDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.log("uploadFile jsonObject : " + jsonObject);
            String url = ImageUrlUtils.buildImageUrl(jsonObject.getString("url"));
            activity.sendMessage(url, 1);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity.context, StringResourceIds.msupport_activity_chat_dialog_upload_fail);
        }
        // Runs after a failed parse too; uploadingCount is not changed here, so the dialog closes
        // only when the counter has already reached the selection size.
        if (activity.uploadingCount == activity.selectedImages.size()) {
            activity.uploadDialog.dismiss();
        }
    }
}
