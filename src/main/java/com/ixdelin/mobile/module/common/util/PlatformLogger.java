/*
 * Default Logger that forwards each message to OkHttp's platform logger.
 */
package com.ixdelin.mobile.module.common.util;

import okhttp3.internal.Platform;

final class PlatformLogger implements Logger {
    @Override
    public void log(String message) {
        Platform.get().log(message);
    }
}
