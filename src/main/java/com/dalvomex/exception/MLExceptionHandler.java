/*
 * Holds the SDK's shared error codes and builds MLExceptions for them; e.g. a JSON parse failure
 * becomes code 107 with the message "Invalid JSON: " followed by the parser's message.
 */
package com.dalvomex.exception;

import org.json.JSONException;

/**
 * Makes the SDK's standard exceptions.
 */
public class MLExceptionHandler {

    public static final int UNKNOWN = -1;
    public static final int CONNECTION_FAILED = 100;
    public static final int INVALID_JSON = 107;
    public static final int CANCELED = 1000;

    public static MLException parseJsonError(JSONException e) {
        return new MLException(INVALID_JSON, "Invalid JSON: " + e.getMessage());
    }

    public static MLException unknownError() {
        return new MLException(UNKNOWN, "Unknown error.");
    }
}
