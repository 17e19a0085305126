/*
 * One-method log sink; DEFAULT sends messages through PlatformLogger.
 */
package com.ixdelin.mobile.module.common.util;

public interface Logger {
    Logger DEFAULT = new PlatformLogger();
    void log(String message);
}
