/*
 * Writes Logcat lines under one tag at info, verbose, debug and error level, and shows short
 * toasts from a string or a string resource. show(String) joins the two: it always logs at debug
 * level, and it toasts only when setDebugEnabled(true) has been called and CommonApplication has
 * an instance.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixdelin.mobile.module.common.CommonApplication;

/**
 * Toasts for the user, and log lines (with debug-only toasts) for the developer.
 */
public class ToastUtils {

    private static final String TAG = "appmaker";

    /**
     * False until setDebugEnabled is called, so developer messages stay in the log.
     */
    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void log(String message) {
        // String.valueOf turns a null message into "null", so the log call never gets null text.
        Log.i(TAG, String.valueOf(message));
    }

    public static void logVerbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * A developer message: always logged, shown as a toast only in debug builds.
     */
    public static void show(String message) {
        debug(message);
        if (debugEnabled && CommonApplication.getInstance() != null) {
            // The CommonApplication instance serves as the context, so no caller context is
            // needed.
            show(CommonApplication.getInstance(), message);
        }
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void show(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, usually the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // The resource id is resolved against the given context.
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }
}
