package com.dalvomex.utils;

import com.dalvomex.exception.MLException;
import com.dalvomex.exception.MLExceptionHandler;
import com.dalvomex.exception.MLServerException;
import com.dalvomex.exception.MLTimeoutException;

import java.util.Collection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Validator {

    /**
     * Valid expression
     *
     * @param expression Expression to judge
     * @throws IllegalArgumentException If expression is false.
     */
    public static void assertFalse(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Valid {@code number} is positive number.
     *
     * @throws RuntimeException If number is less then or equals to zero.
     */
    public static void assertIsPositiveNumber(Number number, String message) {
        // Compares as double, so a null number throws NullPointerException and NaN passes, since
        // NaN <= 0 is false.
        if (number.doubleValue() <= 0) {
            throw new RuntimeException(message + " can not be less than or equal to 0.");
        }
    }

    /**
     * Valid {@code number} is positive number or zero.
     *
     * @throws RuntimeException If number is less than zero.
     */
    public static void assertIsPositiveNumberOrZero(Number number, String message) {
        // Zero passes; as above, NaN also passes and a null number throws NullPointerException.
        if (number.doubleValue() < 0) {
            throw new RuntimeException(message + " can not be negative number.");
        }
    }

    /**
     * Valid number, {@code number <= maxValue}.
     *
     * @throws IllegalArgumentException If number is larger then {@code maxValue}.
     */
    public static void assertNotLargerThan(int number, int maxValue, String paraName) {
        if (number > maxValue) {
            throw new IllegalArgumentException(paraName + " can not be larger than " + maxValue);
        }
    }

    /**
     * Valid {@code object} is not <code>null</code> and not empty.
     *
     * @throws NullPointerException If object is null or empty.
     */
    public static void assertNotNull(Object object, String paraName) {
        assertNotNull(object, paraName, false);
    }

    /**
     * Valid {@code object} is not <code>null</code>.
     *
     * @param enableEmpty Whether empty strings, collections and maps are accepted.
     * @throws NullPointerException If object is null, or empty when that is not accepted.
     */
    public static void assertNotNull(Object object, String errorHead, boolean enableEmpty) {
        // Only String, Collection and Map are checked for emptiness; any other non-null object,
        // including an array, passes. A blank string such as " " is not empty.
        String errorTail = null;
        boolean hasError = false;
        if (object == null) {
            errorTail = "cannot be missing.";
            hasError = true;
        }
        if (!hasError && !enableEmpty) {
            if (object instanceof String) {
                String text = (String) object;
                if ("".equals(text)) {
                    errorTail = "cannot be empty";
                    hasError = true;
                }
            } else if (object instanceof Collection) {
                Collection<?> collection = (Collection<?>) object;
                if (collection.isEmpty()) {
                    errorTail = "cannot be empty";
                    hasError = true;
                }
            } else if (object instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) object;
                if (map.isEmpty()) {
                    errorTail = "cannot be empty";
                    hasError = true;
                }
            }
        }
        // Both failures throw NullPointerException, e.g. "name cannot be missing." or "name cannot
        // be empty".
        if (hasError) {
            throw new NullPointerException(errorHead + " " + errorTail);
        }
    }

    public static void assertSuccess(JSONObject json) throws MLException {
        // Fails when the key is absent or its value does not read as true through optBoolean.
        if (!json.has("success") || !json.optBoolean("success")) {
            throw MLExceptionHandler.unknownError();
        }
    }

    /**
     * Returns null when no error is reported, so callers must check the result rather than expect
     * a throw.
     */
    public static MLException validate(JSONObject json) {
        MLException error = null;
        try {
            // Both keys must be present, and an errorCode of 0 counts as success.
            if (json.has("errorMessage") && json.has("errorCode")) {
                if (json.optInt("errorCode") != 0) {
                    error = new MLException(json.getInt("errorCode"), json.getString("errorMessage"));
                }
            }
            return error;
        } catch (JSONException e) {
            throw MLExceptionHandler.parseJsonError(e);
        }
    }


    public boolean isConnectException(MLException e) {
        return e instanceof MLServerException && MLExceptionHandler.CONNECTION_FAILED == e.getCode();
    }

    public boolean isTimeoutException(MLException e) {
        return e instanceof MLTimeoutException;
    }
}
