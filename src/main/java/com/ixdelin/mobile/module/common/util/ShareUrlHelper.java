/*
 * Manages the domain used in shared links, stored under share_url in url_file, and sends
 * plain-text shares. requestShareUrl refreshes that value through ShareUrlUpdater. requestAndShare
 * refreshes it and shares in one step through ShareTextCallback.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.api.CommonApiManager;

public class ShareUrlHelper {

    public static void requestShareUrl(Context context) {
        CommonApiManager.getInstance().fetchDomain(new ShareUrlUpdater(context));
    }

    public static void saveShareUrl(Context context, String customerDomain) {
        if (TextUtils.isEmpty(customerDomain)) {
            // An empty domain stores the default base, h5BaseUrl plus app_id.
            PrefsHelper.putString(context, "url_file", "share_url", ServerConfig.h5BaseUrl + context.getString(R.string.app_id));
        } else {
            PrefsHelper.putString(context, "url_file", "share_url", customerDomain);
        }
    }

    public static void requestAndShare(Context context, String subject, String text) {
        CommonApiManager.getInstance().fetchDomain(new ShareTextCallback(context, subject, text));
    }

    static void shareText(Context context, String subject, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // A non-empty subject becomes the first line of the shared text.
        if (TextUtils.isEmpty (subject)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + text);
        }
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    public static void clearShareUrl(Context context) {
        PrefsHelper.clearValue(context, "url_file", "share_url");
    }

    public static String getShareUrl(Context context) {
        String value = PrefsHelper.getString(context, "url_file", "share_url", ServerConfig.h5BaseUrl + context.getString(R.string.app_id));
        // clearValue leaves "" in the file, and this check turns it back into the default base.
        if (TextUtils.isEmpty(value)) {
            value = ServerConfig.h5BaseUrl + context.getString(R.string.app_id);
        }
        return value;
    }
}
