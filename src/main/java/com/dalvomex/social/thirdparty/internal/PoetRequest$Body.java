/*
 * Turns form parameters, a JSON array or a JSON object into a request payload, keeping the text,
 * its content type and a byte length. The static from() helpers only call the matching
 * constructor. The no-arg constructor and null input leave content and contentType null and length
 * 0.
 */
package com.dalvomex.social.thirdparty.internal;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoetRequest$Body {

    private static final String formContentType = String.format("application/x-www-form-urlencoded; charset=%s", "utf-8");
    private static final String jsonContentType = String.format("application/json; charset=%s", "utf-8");
    private String content;
    private String contentType;
    private int length;

    public PoetRequest$Body() {

    }

    /**
     * Joins the entries as key=value pairs separated by &, in the map's iteration order, with keys
     * and values inserted as given. For example, a map holding a→1 and b→2 can give a=1&b=2.
     */
    public PoetRequest$Body(Map<String, String> parameter) {
        if (parameter != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
                stringBuilder.append("&");
            }
            // Removes the trailing & that the loop leaves after the last pair.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            this.content = stringBuilder.toString();
            this.contentType = formContentType;
            this.length = this.content.getBytes().length;
        }
    }

    public PoetRequest$Body(JSONArray jsonArray) {
        if (jsonArray != null) {
            this.content = jsonArray.toString();
            this.contentType = jsonContentType;
            this.length = jsonArray.toString().getBytes().length;
        }
    }

    /**
     * JSON bodies use the object's compact toString() text and the UTF-8 JSON content type.
     */
    public PoetRequest$Body(JSONObject object) {
        if (object != null) {
            this.content = object.toString();
            this.contentType = jsonContentType;
            this.length = object.toString().getBytes().length;
        }
    }

    public static PoetRequest$Body from(Map<String, String> params) {
        return new PoetRequest$Body(params);
    }

    public static PoetRequest$Body from(JSONArray jsonArray) {
        return new PoetRequest$Body(jsonArray);
    }

    public static PoetRequest$Body from(JSONObject jsonObject) {
        return new PoetRequest$Body(jsonObject);
    }

    /**
     * Requires a body built from non-null input, because content is dereferenced here. UTF-8 is
     * always supported, so the wrapped exception is not expected in practice.
     */
    public byte[] asBytes() {
        try {
            return this.content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null for a body built without content.
     */
    public String asString() {
        return this.content;
    }

    public String getContentType() {
        return contentType;
    }

}
