/*
 * Handles an image upload response for the order confirmation screen. It parses the JSON body,
 * turns its url value into an image address and loads that into the custom attribute view at index
 * reserveCount. That address then becomes the only value stored for the attribute.
 */
package com.ixdelin.mobile.module.product.activities;

import android.widget.ImageView;

import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class UploadImageCallback implements ResponseCallback<ResponseBody> {
    final OrderConfirmActivity activity;

    UploadImageCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(activity, Strings.pro_activity_require_info_toast_upload_fail);
    }

    @Override
    public void onSuccess(ResponseBody response) {
        // Any failure here shows the same upload-failed toast as a failed request. That includes a
        // read error, malformed JSON, a missing url key, a view that is not an ImageView, or an
        // index with no entry.
        try {
            JSONObject jsonObject = new JSONObject(new String(response.bytes()));
            ToastUtils.log("uploadFile jsonObject : " + jsonObject);
            String path = ImageUrlUtils.getImageUrl(jsonObject.getString("url"));
            com.squareup.picasso.Picasso.with(activity).load(path).placeholder(R.drawable.def_item).error(R.drawable.def_item).into((ImageView) activity.customAttrViews.get(activity.reserveCount));
            activity.customAttrValues.get(activity.reserveCount).clear();
            activity.customAttrValues.get(activity.reserveCount).add(path);
        } catch (Exception e) {
            ToastUtils.show(activity, Strings.pro_activity_require_info_toast_upload_fail);
        }
    }
}
