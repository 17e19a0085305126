/*
 * Wraps android.util.Log so that a message is written only when its priority is at or above the
 * SDK's level; with the default level ERROR, only e writes anything.
 */
package com.dalvomex;

import android.util.Log;

/**
 * The SDK's log, filtered by DalvoMex.getLogLevel().
 */
public final class MLLog {

    private MLLog() {
    }

    public static void d(String tag, String message) {
        if (DalvoMex.getLogLevel() <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (DalvoMex.getLogLevel() <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable tr) {
        if (DalvoMex.getLogLevel() <= Log.ERROR) {
            Log.e(tag, message, tr);
        }
    }
}
