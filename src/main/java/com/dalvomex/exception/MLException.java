package com.dalvomex.exception;

/**
 * An error of the SDK, with the server's error code where there is one (0 otherwise).
 * Unchecked, so Validator can hand one out of a method that declares nothing.
 */
public class MLException extends RuntimeException {

    private int code;

    public MLException(String message) {
        super(message);
    }

    public MLException(int code, String message) {
        super(message);
        this.code = code;
    }

    public MLException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }
}
