package com.dalvomex.social.thirdparty.internal;

import android.net.Uri;
import android.text.TextUtils;

public class URLBuilder {
    private Uri.Builder builder;

    private URLBuilder(String scheme, String authority) {
        builder = new Uri.Builder().scheme(scheme).authority(authority);
    }

    public static URLBuilder newBuilder(String url) {
        String[] urlBlock = url.split(":");
        return new URLBuilder(urlBlock[0], urlBlock[1].replace("/",""));
    }

    public String build() {
        return builder.build().toString();
    }

    /**
     * A null value is appended as an empty string, so the key is still present.
     */
    public URLBuilder param(String key, String value) {
        builder.appendQueryParameter(key, value == null ? "" : value);
        return this;
    }

    /**
     * Zero counts as absent and is skipped; any other value is appended as decimal text.
     */
    public URLBuilder paramIfExist(String key, int value) {
        paramIfExist(key, value == 0 ? null : "" + value);
        return this;
    }

    public URLBuilder paramIfExist(String key, String val) {
        if (!TextUtils.isEmpty(val)) {
            param(key, val);
        }
        return this;
    }

    public URLBuilder path(String path) {
        builder.appendPath(path);
        return this;
    }

}
