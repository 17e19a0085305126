/*
 * Debug log of the chat client; on unless the app turns it off.
 */
package com.dalvomex.im;

import android.util.Log;

public class ParrotLog {
    private static boolean enable = true;

    public static void setEnable(boolean enable) {
        ParrotLog.enable = enable;
    }

    static void d(String message) {
        if (enable) {
            Log.d("MLParrot", message);
        }
    }
}
