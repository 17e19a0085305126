/*
 * Callback that maps one JSONObject to a typed value and may throw JSONException.
 */
package com.dalvomex.social.thirdparty.internal;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONConvertor$Convertor<T> {
    T convert(JSONObject json) throws JSONException;
}
