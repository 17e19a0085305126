/*
 * Checked exception that can carry a numeric error code next to the usual message and cause.
 */
package com.dalvomex.social.thirdparty.internal;

public class PoetException extends Exception {

    /**
     * Stays 0 when the message-only or throwable-only constructor is used, so 0 means no code was
     * supplied.
     */
    private int errorCode;

    public PoetException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public PoetException(int errorCode, String message, Throwable throwable) {
        super(message, throwable);
        this.errorCode = errorCode;
    }

    public PoetException(String detailMessage) {
        super(detailMessage);
    }

    public PoetException(Throwable throwable) {
        super(throwable);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
