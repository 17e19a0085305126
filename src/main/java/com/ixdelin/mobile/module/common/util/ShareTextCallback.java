/*
 * Completes a share after the domain request. It replaces every occurrence of the default web base
 * (h5BaseUrl plus app_id) in the text with the share domain, then sends the text through
 * ShareUrlHelper.shareText.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.Domain;

final class ShareTextCallback implements ApiCallback<Domain> {

    final Context context;
    final String title;
    final String text;

    ShareTextCallback(Context context, String title, String text) {
        this.context = context;
        this.title = title;
        this.text = text;
    }

    @Override
    public void onSuccess(Domain data) {
        // A non-empty cName is saved and used directly, so base/item?id=5 becomes cName/item?id=5.
        if (data != null && !TextUtils.isEmpty(data.getcName())) {
            ShareUrlHelper.saveShareUrl(context, data.getcName());
            ShareUrlHelper.shareText(context, title, text.replace(ServerConfig.h5BaseUrl + context.getString(R.string.app_id), data.getcName()));
        } else {
            // After clearing, getShareUrl falls back to the default base, so the replacement
            // leaves the text as it was.
            ShareUrlHelper.clearShareUrl(context);
            ShareUrlHelper.shareText(context, title, text.replace(ServerConfig.h5BaseUrl + context.getString(R.string.app_id), ShareUrlHelper.getShareUrl(context)));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // On failure the last saved domain is used, or the default base when none is stored.
        ShareUrlHelper.shareText(context, title, text.replace(ServerConfig.h5BaseUrl + context.getString(R.string.app_id), ShareUrlHelper.getShareUrl(context)));
    }
}
