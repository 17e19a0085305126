/*
 * Handles the reply to an image upload for the info screen's image attribute: the url from the
 * response JSON is formatted, loaded into that attribute's image view with Picasso and stored as
 * its single value. A failure from the network or from parsing shows an upload-failed toast, and
 * the progress bar is hidden either way.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;
import android.widget.ImageView;

import com.ixdelin.mobile.module.account.AccountDrawableResources;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class UploadImageCallback implements ApiCallback<ResponseBody> {

    final RequireInfoActivity activity;

    UploadImageCallback(RequireInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(activity, StringResourceIds.activity_require_info_toast_upload_fail);
        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // The body is read in full and parsed as a JSON object that must contain a "url"
            // string; a missing key throws and ends in the catch below.
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.logDebug("uploadFile jsonObject : " + jsonObject);
            String avatar = ImageUrlUtils.formatUrl(jsonObject.getString("url"));
            com.squareup.picasso.Picasso.with(activity)
                    .load(avatar)
                    .placeholder(AccountDrawableResources.def_item)
                    .error(AccountDrawableResources.def_item)
                    .into((ImageView) activity.customAttrViews.get(activity.imageAttrIndex));
            // Clearing first keeps just the newest uploaded URL as the value of the attribute at
            // imageAttrIndex.
            activity.customAttrValues.get(activity.imageAttrIndex).clear();
            activity.customAttrValues.get(activity.imageAttrIndex).add(avatar);
        } catch (Exception e) {
            ToastUtils.showToast(activity, StringResourceIds.activity_require_info_toast_upload_fail);
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
