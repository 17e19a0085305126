package com.dalvomex.exception;

/**
 * The server reported a failure that carries no error code the SDK knows.
 */
public class MLUndefinedException extends MLException {

    public MLUndefinedException() {
        super(MLExceptionHandler.UNKNOWN, "Undefined error.");
    }
}
