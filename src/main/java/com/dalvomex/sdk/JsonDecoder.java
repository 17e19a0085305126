package com.dalvomex.sdk;

import com.dalvomex.MLObject;

import org.json.JSONObject;

/**
 * Reads backend values: a pointer or an object with a className becomes an MLObject; anything
 * else stays as it is.
 */
public class JsonDecoder {

    public Object decode(Object value) {
        if (value instanceof JSONObject && ((JSONObject) value).has("className")
                && ((JSONObject) value).has("objectId")) {
            JSONObject json = (JSONObject) value;
            MLObject object = new MLObject(json.optString("className"));
            object.mergeFromServer(json);
            return object;
        }
        return value;
    }
}
