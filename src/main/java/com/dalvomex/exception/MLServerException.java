package com.dalvomex.exception;

/**
 * The server could not be reached or failed; code 100 is a connection failure.
 */
public class MLServerException extends MLException {

    public MLServerException(int code, String message) {
        super(code, message);
    }
}
