package com.dalvomex;

import com.dalvomex.exception.MLException;

/**
 * A bill was not paid, or could not be handed to its channel.
 */
public class MLPayException extends MLException {

    public static final int NOT_PAID = 2001;

    public MLPayException(String message) {
        super(NOT_PAID, message);
    }

    public MLPayException(int code, String message) {
        super(code, message);
    }
}
