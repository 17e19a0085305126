/*
 * Wraps Android's Uri.Builder to extend a base URL with encoded path segments and query
 * parameters. Any parameter whose value is empty or null, or zero for int values, is dropped.
 * Calls chain, and build renders the final string.
 */
package com.dalvomex.im.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Appends path segments and query parameters to a base URL (which may carry a port and a path).
 */
public class URLBuilder {
    private final Uri.Builder builder;

    private URLBuilder(String url) {
        builder = Uri.parse(url).buildUpon();
    }

    public static URLBuilder newBuilder(String url) {
        return new URLBuilder(url);
    }

    public URLBuilder path(String path) {
        // appendPath encodes the segment, so a slash inside path is escaped rather than splitting
        // it into two segments.
        builder.appendPath(path);
        return this;
    }

    /**
     * Zero counts as absent.
     */
    public URLBuilder paramIfExist(String key, int value) {
        return paramIfExist(key, value == 0 ? null : String.valueOf(value));
    }

    public URLBuilder paramIfExist(String key, String value) {
        // TextUtils.isEmpty treats null and "" alike, so both skip the parameter; a query map
        // entry with a null value is skipped the same way.
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
        return this;
    }

    public URLBuilder query(Map<String, String> query) {
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                paramIfExist(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
