/*
 * Carries the outcome of one HTTP exchange: either body bytes or a stream, with status, reason,
 * size, content type and headers, or only a ParrotException when the call failed before any reply.
 * Each constructor fills just its own subset, and fields it skips stay null or 0. parseResponse
 * turns the bytes into the JSON or string type the caller asks for. validate recognises the
 * server's error object so that an error reply becomes a ParrotException rather than a parse
 * failure.
 */
package com.dalvomex.im;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMResponse {
    private byte[] bytes;
    private int statusCode;
    private String reason;
    private int totalSize;
    private String contentType;
    private Map<String, String> headers;
    private InputStream inputStream;
    /**
     * Set only by the ParrotException constructor; every other constructor leaves it null.
     */
    private ParrotException exception;

    public IMResponse(int statusCode, String reason, int totalSize, String contentType,
                      Map<String, String> headers) {
        this.statusCode = statusCode;
        this.reason = reason;
        this.totalSize = totalSize;
        this.contentType = contentType;
        this.headers = headers;
    }

    public IMResponse(byte[] bytes, int statusCode, String reason, int totalSize, String contentType,
                      Map<String, String> headers) {
        this.bytes = bytes;
        this.statusCode = statusCode;
        this.reason = reason;
        this.totalSize = totalSize;
        this.contentType = contentType;
        this.headers = headers;
    }

    public IMResponse(byte[] bytes, int statusCode, Map<String, String> headers) {
        this.bytes = bytes;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    public IMResponse(InputStream inputStream, int statusCode, String reason, int totalSize,
                      String contentType, Map<String, String> headers) {
        this.inputStream = inputStream;
        this.statusCode = statusCode;
        this.reason = reason;
        this.totalSize = totalSize;
        this.contentType = contentType;
        this.headers = headers;
    }

    public IMResponse(ParrotException e) {
        this.exception = e;
    }

    /**
     * Treats a JSON object as an error only when it has both errorMessage and errorCode and the
     * code is non-zero. For example, {"errorCode":0,"errorMessage":"x"} returns null, and a
     * missing key also returns null. A failure reading either field is returned wrapped rather
     * than thrown.
     */
    public static ParrotException validate(JSONObject json) {
        ParrotException exception = null;
        if (json.has("errorMessage") && json.has("errorCode")) {
            try {
                int errorCode = json.optInt("errorCode");
                if (errorCode != 0) {
                    exception = new ParrotException(json.getInt("errorCode"), json.getString("errorMessage"));
                }
            } catch (JSONException e) {
                exception = new ParrotException(e);
            }
        }
        return exception;
    }

    public String getContentType() {
        return contentType;
    }

    public ParrotException getException() {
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
     * Decodes at most the first 200 bytes: a 500-byte body gives a string built from bytes 0–199.
     * This suits short previews, not full content.
     */
    public String getResponseAsString() {
        String responseString;
        if (bytes == null) {
            responseString = null;
        } else {
            int length = bytes.length;
            if (length > 200) {
                length = 200;
            }
            try {
                responseString = new String(bytes, 0, length, "UTF-8");
            } catch (Exception e) {
                responseString = new String(bytes, 0, length);
            }
        }
        return responseString;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Treats every 2xx code and 304 as success; for example, 204 is true, while 301 and 404 are
     * false.
     */
    public boolean isSuccessful() {
        return (statusCode >= 200 && statusCode < 300) || statusCode == 304;
    }

    /**
     * Decodes the whole byte array as UTF-8 and builds the requested type: JSONObject, JSONArray,
     * String, or null for Void. Any other class raises a RuntimeException.
     */
    public <T> T parseResponse(Class<T> cls) throws JSONException, ParrotException {
        Object result;
        String response;
        try {
            response = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            response = new String(bytes);
        }
        if (cls == JSONObject.class) {
            result = new JSONObject(response);
        } else if (cls == JSONArray.class) {
            // When an array was expected but the body is a JSON object, such as a server error
            // reply, validate turns it into a ParrotException. A non-error object rethrows the
            // original array parse error, and a body that is neither array nor object fails inside
            // new JSONObject with its own JSONException.
            try {
                result = new JSONArray(response);
            } catch (JSONException e) {
                JSONObject json = new JSONObject(response);
                ParrotException exception = validate(json);
                if (exception != null) {
                    throw exception;
                } else {
                    throw e;
                }
            }
        } else if (cls == String.class) {
            result = response;
        } else if (cls == Void.class) {
            result = null;
        } else {
            throw new RuntimeException("Unable to parse response with the specified Class.");
        }
        // Unchecked cast; it holds because each branch above produces exactly the class that was
        // requested.
        return (T) result;
    }
}
