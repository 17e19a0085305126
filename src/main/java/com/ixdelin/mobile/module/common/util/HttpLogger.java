/*
 * An OkHttp interceptor. Unless the level is NONE, it logs the method and URL before passing the
 * request on, then the response's status, URL and elapsed milliseconds, adding header blocks at
 * the higher levels.
 */
package com.ixdelin.mobile.module.common.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each HTTP exchange through Logger.DEFAULT: BASIC the request and status lines, HEADERS and
 * BODY also the headers.
 */
public class HttpLogger implements Interceptor {

    /**
     * Volatile because setLevel may run on a different thread from the calls; it starts at NONE,
     * so nothing is logged until a level is set.
     */
    private volatile LogLevel level = LogLevel.NONE;

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == LogLevel.NONE) {
            return chain.proceed(request);
        }
        // Relies on the enum's declaration order: HEADERS and every level declared after it log
        // headers.
        boolean headers = level.ordinal() >= LogLevel.HEADERS.ordinal();
        Logger.DEFAULT.log("--> " + request.method() + ' ' + request.url());
        if (headers) {
            Logger.DEFAULT.log(request.headers().toString());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Covers the whole proceed call, including everything further down the chain.
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Logger.DEFAULT.log("<-- " + response.code() + ' ' + response.request().url() + " (" + ms + "ms)");
        if (headers) {
            Logger.DEFAULT.log(response.headers().toString());
        }
        return response;
    }
}
