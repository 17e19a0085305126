/*
 * Holds the outcome of one HTTP exchange: status, reason, headers, content type, size, and either
 * a buffered body, a stream, or the PoetException that ended it. The constructor chosen decides
 * which of these are set, and the rest stay null or 0. PoetRestClient uses isSuccessful, a capped
 * text preview and parseResponse, which turns server error objects into HermsException through
 * validate.
 */
package com.dalvomex.social.thirdparty.internal;

import com.dalvomex.social.HermsException;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoetResponse {

    private int statusCode;
    private String reason;
    private String contentType;
    private int totalSize;
    private byte[] body;
    private InputStream inputStream;
    private PoetException exception;
    private Map<String, String> headers;

    public PoetResponse(int statusCode, String reason, int totalSize, String contentType, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.reason = reason;
        this.totalSize = totalSize;
        this.contentType = contentType;
        this.headers = headers;
    }

    public PoetResponse(InputStream inputStream, int statusCode, String reason, int totalSize, String contentType, Map<String, String> headers) {
        this.inputStream = inputStream;
        this.statusCode = statusCode;
        this.reason = reason;
        this.totalSize = totalSize;
        this.contentType = contentType;
        this.headers = headers;
    }

    public PoetResponse(byte[] body, int statusCode, String reason, int totalSize, String contentType, Map<String, String> headers) {
        this.body = body;
        this.statusCode = statusCode;
        this.reason = reason;
        this.totalSize = totalSize;
        this.contentType = contentType;
        this.headers = headers;
    }

    public PoetResponse(byte[] body, int statusCode, Map<String, String> headers) {
        this.body = body;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    /**
     * Failure-only response: the status stays 0, so isSuccessful() is false, and the body is null.
     */
    public PoetResponse(PoetException exception) {
        this.exception = exception;
    }

    /**
     * Returns an exception only when both errorMessage and errorCode are present and the code is
     * non-zero. Otherwise it returns null. For example, {"errorCode":0,"errorMessage":"ok"} gives
     * null.
     */
    public static HermsException validate(JSONObject body) {

        HermsException hermsException = null;
        if (body.has("errorMessage") && body.has("errorCode")) {
            try {
                if (body.optInt("errorCode") != 0) {
                    hermsException = new HermsException(body.getInt("errorCode"), body.getString("errorMessage"));
                }
            } catch (JSONException e) {
                hermsException = new HermsException(e);
            }
        }
        return hermsException;
    }

    public String getContentType() {
        return contentType;
    }

    public PoetException getException() {
        return exception;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Decodes at most the first 200 bytes as UTF-8 and falls back to the platform charset. A
     * 500-byte body yields only bytes 0 to 199. Returns null when no byte body was stored.
     */
    public String getResponseAsString() {
        if (body == null) {
            return null;
        }
        int maxLength = body.length > 200 ? 200 : body.length;
        try {
            return new String(body, 0, maxLength, "UTF-8");
        } catch (Exception e) {
            return new String(body, 0, maxLength);
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Counts 2xx or 304 as success. For example, 204 and 304 give true, while 301 and 404 give
     * false.
     */
    public boolean isSuccessful() {
        return (statusCode >= 200 && statusCode < 300) || statusCode == 304;
    }

    /**
     * Decodes the whole body, not the 200-byte preview. Only JSONObject, JSONArray, String and
     * Void are supported, and Void returns null without parsing.
     */
    public <T> T parseResponse(Class<T> t) throws JSONException, HermsException {
        if (t == Void.class) {
            return null;
        }
        String string;
        try {
            string = new String(body, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            string = new String(body);
        }
        if (t == JSONObject.class) {
            return (T) new JSONObject(string);
        } else if (t == JSONArray.class) {
            // When the body is not an array, it is parsed again as an object so that a server
            // error object becomes its HermsException. If the body is neither an array nor an
            // object, the JSONException from that second parse is the one thrown.
            try {
                return (T) new JSONArray(string);
            } catch (JSONException e) {
                HermsException exception = validate(new JSONObject(string));
                if (exception != null) {
                    throw exception;
                } else {
                    throw e;
                }
            }
        } else if (t == String.class) {
            return (T) string;
        } else {
            throw new RuntimeException("Unable to parse response with the specified Class.");
        }
    }

}
