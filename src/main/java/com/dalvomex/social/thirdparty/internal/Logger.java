/*
 * Tagged logging contract: errors by message or throwable, debug messages, and formatted messages
 * with arguments.
 */
package com.dalvomex.social.thirdparty.internal;

public interface Logger {

    void e(String tag, String message);

    void e(String tag, Throwable tr);

    void log(String tag, String message, Object... args);

    void d(String tag, String message);

}
