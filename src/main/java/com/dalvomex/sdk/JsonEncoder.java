package com.dalvomex.sdk;

import com.dalvomex.MLObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes objects the way the backend refers to them: as pointers.
 */
public class JsonEncoder {

    public Object encode(MLObject object) {
        try {
            return new JSONObject().put("__type", "Pointer").put("className", object.getClassName())
                    .put("objectId", object.getObjectId());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
