/*
 * Opens the login screen through an implicit intent whose URI scheme is the app_id string resource
 * and whose action is ixdelin.action.goto. If starting it fails, for instance because no activity
 * answers, a toast is shown instead.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdelin.mobile.module.common.R;

public class LoginNavigator {

    public static void openLogin(Context context) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.account.login"));
            intent.setAction("ixdelin.action.goto");
            // NEW_TASK lets the activity be started from a context that is not an Activity, such
            // as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, R.string.login_toast_no_accout_module);
        }
    }

    public static void openLoginForAction(Context context, int actionResId) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(context.getString(R.string.app_id) + "://module.account.login"));
            intent.setAction("ixdelin.action.goto");
            // The caller's value reaches the login screen under intent_key_login_action.
            intent.putExtra("intent_key_login_action", actionResId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, R.string.login_toast_no_accout_module);
        }
    }

    public static void openLoginDefault(Context context) {
        openLoginForAction(context, 10);
    }
}
