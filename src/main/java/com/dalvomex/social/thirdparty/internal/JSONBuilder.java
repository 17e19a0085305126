package com.dalvomex.social.thirdparty.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a request body through chained puts.
 */
public class JSONBuilder {

    private final JSONObject json = new JSONObject();

    /**
     * Puts the value; null is written as JSON null, so the key is always there.
     */
    public JSONBuilder putAlways(String key, Object value) {
        return put(key, value == null ? JSONObject.NULL : value);
    }

    public JSONBuilder putIfNotNull(String key, Object value) {
        return value == null ? this : put(key, value);
    }

    public JSONBuilder putIfNotZero(String key, long value) {
        return value == 0 ? this : put(key, value);
    }

    public JSONObject build() {
        return json;
    }

    private JSONBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
