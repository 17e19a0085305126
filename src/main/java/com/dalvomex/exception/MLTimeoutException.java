package com.dalvomex.exception;

/**
 * The server did not answer in time.
 */
public class MLTimeoutException extends MLException {

    public MLTimeoutException(Throwable cause) {
        super(cause);
    }
}
