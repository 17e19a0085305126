/*
 * Builds an Android Bundle through chained calls, skipping null values so callers can pass
 * optional fields without checking them first.
 */
package com.dalvomex.social.thirdparty.internal;

import android.os.Bundle;

import java.util.ArrayList;

public class BundleBuilder {

    private Bundle bundle = new Bundle();

    public static BundleBuilder newBuilder() {
        return new BundleBuilder();
    }

    /**
     * Only Integer, String and ArrayList values are stored, and any other type is dropped without
     * notice. A repeated key overwrites the earlier entry.
     */
    public BundleBuilder putIfNotNull(String key, Object value) {
        if (value != null) {
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof ArrayList) {
                bundle.putStringArrayList(key, (ArrayList) value);
            }
        }

        return this;
    }

}
