/*
 * Stores a last-update time as a long under lastTime in the update_config preferences, through
 * PrefsHelper.
 */
package com.ixdelin.mobile.appmaker.utils;

import android.content.Context;

import com.ixdelin.mobile.module.common.util.PrefsHelper;

public class UpdateConfig {

    private static final String UPDATE_CONFIG = "update_config";
    private static final String KEY_LAST_TIME = "lastTime";

    public static void saveLastTime(Context context, long time){
        PrefsHelper.putLong(context, UPDATE_CONFIG, KEY_LAST_TIME, time);
    }

}
