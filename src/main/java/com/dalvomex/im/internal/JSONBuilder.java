package com.dalvomex.im.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSONObject by chained puts; wrap starts from a copy of an existing object (null gives
 * an empty one).
 */
public class JSONBuilder {
    private final JSONObject json;

    public JSONBuilder() {
        this(new JSONObject());
    }

    private JSONBuilder(JSONObject json) {
        this.json = json;
    }

    public static JSONBuilder wrap(JSONObject object) {
        try {
            return new JSONBuilder(object == null ? new JSONObject() : new JSONObject(object.toString()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public JSONBuilder putAlways(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
