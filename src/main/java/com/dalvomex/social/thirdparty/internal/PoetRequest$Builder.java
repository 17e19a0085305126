/*
 * Collects the parts of a PoetRequest through chained setters and hands them over in build(). The
 * defaults are GET, an empty header map and the 20-second timeouts from PoetRequest. The verb
 * helpers only call method(), and the post overloads also set the body. Nothing is validated, so
 * building without a URL gives a request whose URL is null.
 */
package com.dalvomex.social.thirdparty.internal;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PoetRequest$Builder {

    private URL url;
    /**
     * 0 equals PoetRequest$Method.GET, so a builder that never has a verb set produces a GET.
     */
    private int method = 0;
    private Map<String, String> headers = new HashMap<String, String>();
    private int connectTimeout = PoetRequest.defaultTimeout;
    private int readTimeout = PoetRequest.defaultTimeout;
    private PoetRequest$Body body;

    public PoetRequest$Builder() {
    }

    /**
     * Parses the string immediately, so a malformed URL fails here as a checked exception, unlike
     * url(String).
     */
    public PoetRequest$Builder(String url) throws MalformedURLException {
        this(new URL(url));
    }

    public PoetRequest$Builder(URL url) {
        this();
        this.url = url;
    }

    public PoetRequest$Builder addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    public PoetRequest$Builder addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
        return this;
    }

    public PoetRequest$Builder body(PoetRequest$Body body) {
        this.body = body;
        return this;
    }

    /**
     * Passes this builder's own header map rather than a copy. Headers added to the builder after
     * build() therefore also appear on the request that was already built.
     */
    public PoetRequest build() {
        return new PoetRequest(body, url, method, headers, connectTimeout,
                readTimeout);
    }

    public PoetRequest$Builder connectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public PoetRequest$Builder delete() {
        return method(PoetRequest$Method.DELETE);
    }

    public PoetRequest$Builder get() {
        return method(PoetRequest$Method.GET);
    }

    /**
     * Replaces the whole map instead of merging, so earlier headers are lost. Later addHeader
     * calls then write into the caller's map.
     */
    public PoetRequest$Builder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public PoetRequest$Builder method(int method) {
        this.method = method;
        return this;
    }

    public PoetRequest$Builder post() {
        return method(PoetRequest$Method.POST);
    }

    public PoetRequest$Builder post(PoetRequest$Body body) {
        post();
        body(body);
        return this;
    }

    /**
     * A null JSONObject still sets POST, with a body whose content and contentType are null.
     */
    public PoetRequest$Builder post(JSONObject jsonObject) {
        post();
        body(PoetRequest$Body.from(jsonObject));
        return this;
    }

    public PoetRequest$Builder put() {
        return method(PoetRequest$Method.PUT);
    }

    public PoetRequest$Builder readTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * Sets both timeouts at once. For example, timeout(5000) gives a 5 s connect timeout and a 5 s
     * read timeout.
     */
    public PoetRequest$Builder timeout(int timeout) {
        this.connectTimeout = timeout;
        this.readTimeout = timeout;
        return this;
    }

    /**
     * Wraps MalformedURLException in an unchecked exception so the call can stay inside a chain.
     */
    public PoetRequest$Builder url(String url) {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    public PoetRequest$Builder url(URL url) {
        this.url = url;
        return this;
    }

}
