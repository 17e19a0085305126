/*
 * Handles the server reply after a background image upload for a UserHomeFragment. A successful
 * body is parsed as JSON, its url field is resolved into fragment.backgroundUrl, and
 * fragment.updateUser() continues from there.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class UploadSuccessCallback implements ResultListener<ResponseBody> {
    final UserHomeFragment fragment;

    UploadSuccessCallback(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showToast(fragment.context, CircleStringResources.fragment_circle_upload_bg_failed);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // new String(bytes) decodes the body with the platform default charset.
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.log("uploadFile jsonObject : " + jsonObject);
            fragment.backgroundUrl = ImageUrlUtils.resolveUrl(jsonObject.getString("url"));
            fragment.updateUser();
        } catch (Exception e) {
            ToastUtils.showToast(fragment.context, CircleStringResources.fragment_circle_upload_bg_failed);
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
