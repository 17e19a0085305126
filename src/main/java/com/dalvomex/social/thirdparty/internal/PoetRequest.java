/*
 * Immutable description of one HTTP call: URL, numeric method, headers, timeouts and an optional
 * body. It is filled through PoetRequest$Builder and read by the HTTP client and by the client's
 * request logging. The header map is stored as passed rather than copied, so anything that still
 * holds that map can change it after construction.
 */
package com.dalvomex.social.thirdparty.internal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class PoetRequest {

    /**
     * 20 000 ms. The builder uses it as the default for both the connect timeout and the read
     * timeout.
     */
    static int defaultTimeout = 1000 * 20;

    private final URL url;
    private final int method;
    private final Map<String, String> headers;
    private final int connectTimeout;
    private final int readTimeout;
    private final PoetRequest$Body body;

    protected PoetRequest(PoetRequest$Body body, URL url, int method,
                          Map<String, String> headers, int connectTimeout,
                          int readTimeout) {
        this.body = body;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public static PoetRequest$Builder newBuilder() {
        return new PoetRequest$Builder();
    }

    public PoetRequest$Body getBody() {
        return body;
    }

    public String getBodyAsString() {
        // Null when no body was set, which request logging prints as body=null.
        return body == null ? null : body.asString();
    }

    /**
     * Creates a new stream over the UTF-8 bytes on every call, so each caller reads from the
     * start.
     */
    public InputStream getBodyStream() {
        return body == null ? null : new ByteArrayInputStream(body.asBytes());
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMethod() {
        return method;
    }

    /**
     * Maps the PoetRequest$Method codes back to verb names for logs. Any other value, such as 7,
     * yields UNKNOWN.
     */
    public String getMethodAsString() {
        String methodAsString;
        switch (method) {
            case PoetRequest$Method.DELETE:
                methodAsString = "DELETE";
                break;
            case PoetRequest$Method.GET:
                methodAsString = "GET";
                break;
            case PoetRequest$Method.POST:
                methodAsString = "POST";
                break;
            case PoetRequest$Method.PUT:
                methodAsString = "PUT";
                break;
            default:
                methodAsString = "UNKNOWN";
                break;
        }
        return methodAsString;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public URL getUrl() {
        return url;
    }

}
