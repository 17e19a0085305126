package com.dalvomex.exception;

/**
 * The user cancelled the operation (e.g. left the pay screen without paying).
 */
public class MLCancelException extends MLException {

    public MLCancelException() {
        super(MLExceptionHandler.CANCELED, "Canceled by user.");
    }
}
