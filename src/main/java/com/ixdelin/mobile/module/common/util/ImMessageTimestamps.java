/*
 * Keeps per-key message timestamps and two on/off flags in the shared-preferences file
 * im_message_ts_file through PrefsHelper. saveImTimestamp records the value that isNewerThanStored
 * later compares against.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;

public class ImMessageTimestamps {

    public static void saveImTimestamp(Context context, String key, long timestamp) {
        PrefsHelper.putLong(context, "im_message_ts_file", key, timestamp);
    }

    public static void setImRecentFlag(Context context, boolean enabled) {
        PrefsHelper.putBoolean(context, "im_message_ts_file", "im_recent_ts", enabled);
    }

    public static boolean isImRecentEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "im_message_ts_file", "im_recent_ts", false);
    }

    public static void setSupportRecentFlag(Context context, boolean enabled) {
        PrefsHelper.putBoolean(context, "im_message_ts_file", "support_recent_ts", enabled);
    }

    public static boolean isSupportRecentEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "im_message_ts_file", "support_recent_ts", false);
    }

    public static boolean isNewerThanStored(Context context, String key, long timestamp) {
        long stored = PrefsHelper.getLong(context, "im_message_ts_file", key, 0);
        // A stored 0 means no timestamp was saved, and then nothing counts as newer. With 1000
        // stored, 1500 is newer but 1000 is not.
        if (stored != 0 && timestamp > stored) {
            return true;
        } else {
            return false;
        }
    }
}
