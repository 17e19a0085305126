/*
 * Completes an image or file upload for the chat screen: the "url" field of the JSON response is
 * turned into a full URL and sent as a message of the given uploadType, and then the progress
 * dialog is closed.
 */
package com.ixdelin.mobile.module.im.activities;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.api.ApiCallback;

class UploadFileCallback implements ApiCallback<ResponseBody> {

    final ChatActivity activity;
    final int uploadType;

    UploadFileCallback(ChatActivity activity, int uploadType) {
        this.activity = activity;
        this.uploadType = uploadType;
    }

    @Override
    public void onSuccess(ResponseBody object) {

        try {
            JSONObject jsonObject = new JSONObject(new String(object.bytes()));

            ToastUtils.debug("uploadFile jsonObject : " + jsonObject);

            String iconUrl = jsonObject.getString("url");
            iconUrl = ImageUrlUtils.getFullUrl(iconUrl);

            activity.sendMessage(iconUrl, uploadType);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity.context, ImResourceIds.mim_activity_chat_dialog_upload_fail);
        }
        if(uploadType == 1) {
            // For type 1 the dialog stays up until pendingUploads reaches the number of selected
            // paths, so a batch of three images keeps it open until the count is 3.
            if (activity.pendingUploads == activity.selectedImagePaths.size()) {
                activity.progressDialog.dismiss();
            }
        } else {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show(activity.context, ImResourceIds.mim_activity_chat_dialog_upload_fail);
        activity.progressDialog.dismiss();
    }
}
