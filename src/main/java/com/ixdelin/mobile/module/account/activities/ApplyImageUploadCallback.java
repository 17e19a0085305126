/*
 * Handles the reply to one after-sale photo upload. On success it parses the JSON body, turns its
 * "url" field into an image URL, stores it in this photo's slot of the activity's pathArray, and
 * pushes the whole array into saleService. On failure, or when the reply can't be parsed, it shows
 * the upload-failed toast. Every outcome ends the same way: it increments the activity's shared
 * uploadIndex and then calls goToReturnActivityIfUploaded.
 */
package com.ixdelin.mobile.module.account.activities;

import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class ApplyImageUploadCallback implements ApiCallback<ResponseBody> {

    final AfterSaleApplyDetailActivity activity;
    final int index;

    ApplyImageUploadCallback(AfterSaleApplyDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToast(activity.context, StringResourceIds.ac_activity_after_sale_apply_detail_upload_fail);
        activity.uploadIndex++;
        activity.goToReturnActivityIfUploaded();
    }

    @Override
    public void onSuccess(ResponseBody response) {
        try {
            JSONObject jsonObject = new JSONObject(new String(response.bytes()));
            ToastUtils.log("uploadFile jsonObject : " + jsonObject);
            String url = jsonObject.getString("url");
            url = ImageUrlUtils.getImageUrl(url);
            // index is the photo's position in selectedPaths, so each reply fills its own slot
            // whatever order the replies arrive in. Slots whose upload failed keep the null from
            // array creation.
            activity.pathArray[index] = url;
            activity.saleService.setApplyPicture(Arrays.asList(activity.pathArray));

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity.context, StringResourceIds.ac_activity_after_sale_apply_detail_upload_fail);
        }
        // This is reached after a parse failure too, so every reply advances the counter exactly
        // once.
        activity.uploadIndex++;
        activity.goToReturnActivityIfUploaded();
    }
}
