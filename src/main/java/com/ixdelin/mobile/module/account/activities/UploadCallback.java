/*
 * Handles the server reply to an image upload started from UserInfoActivity. It reads the stored
 * image URL from the JSON body and routes it by the activity's iconMode flag. In icon mode the URL
 * becomes the user's avatar and updateUser sends it on. Otherwise it fills the custom image
 * attribute at attrIndex, and saveCustomAttrs persists it. Because of this, iconMode and attrIndex
 * must be set before the upload starts.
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

class UploadCallback implements ApiCallback<ResponseBody> {
    final UserInfoActivity activity;

    UploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // Failure leaves user and the attribute lists untouched; the spinner is hidden and the
        // activity reloads its user.
        ToastUtils.showToast(activity, StringResourceIds.fragment_account_update_failed);
        activity.progressBar.setVisibility(View.GONE);
        activity.reloadUser();
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.log("uploadFile jsonObject : " + jsonObject);
            // The url key is required, so a reply without it throws and falls into the catch
            // below.
            String url = ImageUrlUtils.getImageUrl(jsonObject.getString("url"));
            if (activity.iconMode) {
                activity.user.setIcon(url);
                activity.updateUser();
            } else {
                com.squareup.picasso.Picasso.with(activity).load(url).placeholder(AccountDrawableResources.def_item)
                        .error(AccountDrawableResources.def_item).into((ImageView) activity.customAttrViews.get(activity.attrIndex));
                // An image attribute holds a single value, so the list is cleared before the new
                // URL is added.
                activity.customAttrValues.get(activity.attrIndex).clear();
                activity.customAttrValues.get(activity.attrIndex).add(url);
                activity.saveCustomAttrs();
            }
        } catch (Exception e) {
            // A body that is not JSON or lacks url lands here; unlike onError, reloadUser is not
            // called.
            ToastUtils.showToast(activity, StringResourceIds.fragment_account_update_failed);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
