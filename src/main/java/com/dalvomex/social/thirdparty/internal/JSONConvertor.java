/*
 * Runs a caller-supplied conversion on one JSONObject and turns the JSON library's checked parse
 * error into the SDK's HermsException.
 */
package com.dalvomex.social.thirdparty.internal;

import com.dalvomex.social.HermsException;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONConvertor<T> {

    private JSONObject json;

    public JSONConvertor(JSONObject json) {
        this.json = json;
    }

    public T execute(JSONConvertor.Convertor convertor) throws HermsException {
        T value = null;

        // A null source returns null without ever calling the converter.
        if (json == null) {
            return null;
        }

        try {
            value = (T)convertor.convert(json);
        } catch (JSONException e) {
            throw new HermsException(e);
        }

        return value;
    }

    /*
     * Callback that maps one JSONObject to a typed value and may throw JSONException.
     */
    public interface Convertor<T> {
        T convert(JSONObject json) throws JSONException;
    }

}
