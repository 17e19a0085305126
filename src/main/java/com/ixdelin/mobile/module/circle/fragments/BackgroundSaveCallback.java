/*
 * Handles the server reply after a UserHomeFragment saves its new background. On error it shows a
 * failure toast and hides the progress bar. On success it writes fragment.backgroundUrl into both
 * the stored account JSON and fragment.user, then shows fragment.thumbnail as the background.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class BackgroundSaveCallback implements ResultListener<ResponseBody> {
    final UserHomeFragment fragment;

    BackgroundSaveCallback(UserHomeFragment fragment) {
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
            JSONObject jsonObject = AccountManager.getInstance().loadAccountJson(fragment.context);
            jsonObject.put("background", fragment.backgroundUrl);
            fragment.user.setBackground(fragment.backgroundUrl);
            AccountManager.getInstance().saveAccountJson(fragment.context, jsonObject);
        } catch (Exception e) {
            // The finally block still runs after this return, so the thumbnail is shown and the
            // progress bar hidden even if updating the stored account throws.
            return;
        } finally {
            fragment.backgroundView.setImageBitmap(fragment.thumbnail);
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
