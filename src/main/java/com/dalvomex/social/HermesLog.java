package com.dalvomex.social;

import android.util.Log;

/**
 * The social client's log. Debug lines show when the "Hermes" tag is loggable at DEBUG
 * (adb shell setprop log.tag.Hermes DEBUG); errors always show.
 */
public final class HermesLog {

    private static final String TAG = "Hermes";

    private HermesLog() {
    }

    public static boolean isEnable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String tag, String message) {
        if (isEnable()) {
            Log.d(TAG, tag + " " + message);
        }
    }

    public static void e(String tag, Throwable tr) {
        Log.e(TAG, tag, tr);
    }
}
