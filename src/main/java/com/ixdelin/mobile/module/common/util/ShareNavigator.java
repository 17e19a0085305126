/*
 * Starts module screens through implicit intents built from the app_id scheme and the
 * ixdelin.action.goto action, with ids passed as extras. openCircleShare first asks AccountManager
 * whether the account is of type 4 and, if so, asks the user to log in before sharing. openUrl
 * instead hands any URL to a viewer.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdelin.mobile.module.common.R;

public class ShareNavigator {

    public static void openCircleShare(Context context, String shareDate) {
        if (AccountManager.getInstance().isAccountType4(context)) {
            // Showing the dialog needs an Activity context. Confirming hands off to
            // ShareLoginListener, while cancel just closes the dialog.
            new android.support.v7.app.AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.mcommon_share_need_to_login))
                    .setPositiveButton(context.getString(R.string.mcommon_share_login_confirm),
                            new ShareLoginListener(context, shareDate))
                    .setNegativeButton(context.getString(R.string.mcommon_share_login_cancel), null).create().show();
        } else {
            // Other accounts go straight to the send screen with the same extra that
            // ShareLoginListener uses.
            Intent intent = new Intent();
            intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.circle.send"));
            intent.setAction("ixdelin.action.goto");
            intent.putExtra("intent_key_send_share_date", shareDate);
            context.startActivity(intent);
        }
    }

    public static void openCmsDetail(Context context, String cmsId, String cmsTitle) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.cms.detail"));
        intent.setAction("ixdelin.action.goto");
        intent.putExtra("id", cmsId);
        intent.putExtra("title", cmsTitle);
        context.startActivity(intent);
    }

    public static void openProductDetail(Context context, String productId) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.product.detail"));
        intent.setAction("ixdelin.action.goto");
        intent.putExtra("id", productId);
        context.startActivity(intent);
    }

    public static void openGambleDetail(Context context, String productId) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.gamble.detail"));
        intent.setAction("ixdelin.action.goto");
        // This screen reads the id under intent_key_product_id, not under id as the product screen
        // does.
        intent.putExtra("intent_key_product_id", productId);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        // Nothing catches errors here, so if no app can view the URI, startActivity throws to the
        // caller.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
