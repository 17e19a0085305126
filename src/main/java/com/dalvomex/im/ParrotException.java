/*
 * The one checked error of the chat client: a server error (code and message from the reply body),
 * a local failure described by a message, or an I/O or JSON failure wrapped as its cause.
 */
package com.dalvomex.im;

public class ParrotException extends Exception {
    private int code;

    public ParrotException(String message) {
        super(message);
    }

    public ParrotException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ParrotException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }
}
