/*
 * Thin wrappers over SharedPreferences in which each call opens the named file in private mode and
 * either reads one typed value with a fallback or writes one value. Writes go through commit,
 * which saves to disk synchronously on the calling thread. Its boolean result is discarded, so a
 * failed write is not reported.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Contains util functions to get and put shared preferences.
 */
public class PrefsHelper {

    public static void clearValue(Context context, String preferenceFile, String key) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs != null) {
            // Stores an empty string instead of removing the key, so a later getString returns ""
            // rather than its default. Callers such as ShareUrlHelper.getShareUrl therefore check
            // for empty themselves.
            prefs.edit().putString(key, "").commit();
        }
    }

    /**
     * 储存Integer类型数据
     * @param context 上下文
     * @param preferenceFile 文件路径
     * @param key 参数
     * @param value 值
     */
    public static void putInt(Context context, String preferenceFile, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putInt(key, value).commit();
        }
    }

    /**
     * 储存Long类型数据
     * @param context 上下文
     * @param preferenceFile 文件路径
     * @param key 参数
     * @param value 值
     */
    public static void putLong(Context context, String preferenceFile, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putLong(key, value).commit();
        }
    }

    /**
     * 储存字符串类型数据
     * @param context 上下文
     * @param preferenceFile 文件路径
     * @param key 参数
     * @param value 值
     */
    public static void putString(Context context, String preferenceFile, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putString(key, value).commit();
        }
    }

    /**
     * 储存Boolean类型数据
     * @param context 上下文
     * @param preferenceFile 文件路径
     * @param key 参数
     * @param value 值
     */
    public static void putBoolean(Context context, String preferenceFile, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).commit();
        }
    }

    /**
     * The default is returned only when the key is absent. A key stored under another type, such
     * as a String, makes SharedPreferences throw ClassCastException instead.
     */
    public static int getInt(Context context, String preferenceFile, String key, int defaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs == null) {
            return defaultVal;
        }

        return prefs.getInt(key, defaultVal);
    }

    public static long getLong(Context context, String preferenceFile, String key, long defaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs == null) {
            return defaultVal;
        }

        // ImMessageTimestamps passes 0 as the fallback and treats 0 as unset.
        return prefs.getLong(key, defaultVal);
    }

    public static String getString(Context context, String preferenceFile, String key, String defaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs == null) {
            return defaultVal;
        }

        // After clearValue the key holds "", so this returns "" rather than defaultVal.
        return prefs.getString(key, defaultVal);
    }

    public static boolean getBoolean(Context context, String preferenceFile, String key, boolean defaultVal) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        if (prefs == null) {
            return defaultVal;
        }
        return prefs.getBoolean(key, defaultVal);
    }
}
