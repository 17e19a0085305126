/*
 * Handles the reply to updateUser for nickname, icon and signature edits. On success, those three
 * fields are copied from activity.user into the locally stored account JSON, and the profile views
 * are refreshed. On failure, activity.user is rebuilt from that stored JSON, discarding the unsent
 * edits before reloadUser redraws the screen.
 */
package com.ixdelin.mobile.module.account.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.account.AccountDrawableResources;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class UpdateUserCallback implements ApiCallback<ResponseBody> {
    final UserInfoActivity activity;

    UpdateUserCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // An error message containing 930 gets the nickname error text; any other error gets the
        // generic failure text.
        if (e.getMessage() != null && e.getMessage().contains(String.valueOf(930))) {
            ToastUtils.showToast(activity, StringResourceIds.maccount_user_info_update_nickname_error);
        } else {
            ToastUtils.showToast(activity, StringResourceIds.fragment_account_update_failed);
        }
        activity.user = User.jsonToUser(AccountManager.getInstance().loadAccountJson(activity));
        activity.progressBar.setVisibility(View.GONE);
        activity.reloadUser();
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // Only the nickName, icon and signature keys are overwritten; every other stored
            // account field is written back as loaded.
            JSONObject user = AccountManager.getInstance().loadAccountJson(activity);
            user.put("nickName", activity.user.getNickname());
            user.put("icon", activity.user.getIcon());
            user.put("signature", activity.user.getSignature());
            AccountManager.getInstance().saveAccountJson(activity, user);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here does not skip the finally block, so the views, toast and spinner
            // still update when saving the local copy fails.
            return;
        } finally {
            activity.nameView.setText(activity.user.getNickname());
            // iconView is only reloaded when the user has a non-empty icon; otherwise it keeps its
            // current image.
            if (!TextUtils.isEmpty(activity.user.getIcon())) {
                com.squareup.picasso.Picasso.with(activity).load(ImageUrlUtils.getImageUrl(activity.user.getIcon())).placeholder(AccountDrawableResources.def_portrait).error(AccountDrawableResources.def_portrait).into(activity.iconView);
            }

            activity.signatureView.setText(activity.user.getSignature());
            ToastUtils.showToast(activity, StringResourceIds.fragment_account_update_success);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
