/*
 * Error type for the services and managers. Every constructor passes straight to PoetException,
 * optionally with a numeric code and a cause.
 */
package com.dalvomex.social;

import com.dalvomex.social.thirdparty.internal.PoetException;

public class HermsException extends PoetException {
    /**
     * Code used by Manager's empty-result checks when a lookup yields nothing.
     */
    public static final int OBJECT_NOT_FOUND = 101;

    public HermsException(int code, String detailMessage) {
        super(code, detailMessage);
    }

    public HermsException(int code, String detailMessage, Throwable throwable) {
        super(code, detailMessage, throwable);
    }

    public HermsException(String detailMessage) {
        super(detailMessage);
    }

    public HermsException(Throwable throwable) {
        super(throwable);
    }
}
