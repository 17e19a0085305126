/*
 * Turns a server path into an absolute URL by putting the scheme and host of
 * ServerConfig.apiBaseUrl in front of it; every other resolving method returns getFullUrl's
 * result.
 */
package com.ixdelin.mobile.module.common.util;

import android.text.TextUtils;

/**
 * Image and file URLs: the server gives them absolute, or relative to its root. An empty one gives
 * null, which image loaders take as "no image".
 */
public class ImageUrlUtils {

    public static boolean isNotEmpty(String url) {
        return !TextUtils.isEmpty(url);
    }

    public static boolean isValidUrl(String url) {
        return isNotEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static String getFullUrl(String url) {
        // null, empty and whitespace-only input all give null.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return null;
        }
        // Any value containing "://" is taken as absolute and returned unchanged.
        if (url.contains("://")) {
            return url;
        }
        String root = ServerConfig.apiBaseUrl.substring(0, ServerConfig.apiBaseUrl.indexOf('/', ServerConfig.apiBaseUrl.indexOf("://") + 3));
        return root + (url.startsWith("/") ? url : "/" + url);
    }

    public static String getImageUrl(String url) {
        return getFullUrl(url);
    }

    public static String getUrl(String url) {
        return getFullUrl(url);
    }

    public static String buildUrl(String url) {
        return getFullUrl(url);
    }

    public static String buildImageUrl(String url) {
        return getFullUrl(url);
    }

    public static String formatUrl(String url) {
        return getFullUrl(url);
    }

    public static String resolveUrl(String url) {
        return getFullUrl(url);
    }

    public static String toFullUrl(String url) {
        return getFullUrl(url);
    }

    public static String toImageUrl(String url) {
        return getFullUrl(url);
    }
}
