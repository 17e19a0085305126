/*
 * Immutable description of one HTTP call: URL, numeric method, headers, timeouts and an optional
 * body. It is filled through PoetRequest.Builder and read by the HTTP client and by the client's
 * request logging. The header map is stored as passed rather than copied, so anything that still
 * holds that map can change it after construction.
 */
package com.dalvomex.social.thirdparty.internal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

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
    private final PoetRequest.Body body;

    protected PoetRequest(PoetRequest.Body body, URL url, int method,
                          Map<String, String> headers, int connectTimeout,
                          int readTimeout) {
        this.body = body;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public static PoetRequest.Builder newBuilder() {
        return new PoetRequest.Builder();
    }

    public PoetRequest.Body getBody() {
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
     * Maps the PoetRequest.Method codes back to verb names for logs. Any other value, such as 7,
     * yields UNKNOWN.
     */
    public String getMethodAsString() {
        String methodAsString;
        switch (method) {
            case PoetRequest.Method.DELETE:
                methodAsString = "DELETE";
                break;
            case PoetRequest.Method.GET:
                methodAsString = "GET";
                break;
            case PoetRequest.Method.POST:
                methodAsString = "POST";
                break;
            case PoetRequest.Method.PUT:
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

    /*
     * Integer codes for HTTP verbs that PoetRequest stores and getMethodAsString maps back to names.
     */
    public interface Method {
        /**
         * HTTP Method
         */
        int GET = 0;

        int POST = 1;

        int PUT = 2;

        int DELETE = 3;

    }

    /*
     * Turns form parameters, a JSON array or a JSON object into a request payload, keeping the text,
     * its content type and a byte length. The static from() helpers only call the matching
     * constructor. The no-arg constructor and null input leave content and contentType null and length
     * 0.
     */
    public static class Body {

        private static final String formContentType = String.format("application/x-www-form-urlencoded; charset=%s", "utf-8");
        private static final String jsonContentType = String.format("application/json; charset=%s", "utf-8");
        private String content;
        private String contentType;
        private int length;

        public Body() {

        }

        /**
         * Joins the entries as key=value pairs separated by &, in the map's iteration order, with keys
         * and values URL-encoded as UTF-8. For example, a map holding a→1 and b→2 can give a=1&b=2.
         */
        public Body(Map<String, String> parameter) {
            if (parameter != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Map.Entry<String, String> entry : parameter.entrySet()) {
                    stringBuilder.append(encode(entry.getKey())).append("=").append(encode(entry.getValue()));
                    stringBuilder.append("&");
                }
                // Removes the trailing & that the loop leaves after the last pair.
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                this.content = stringBuilder.toString();
                this.contentType = formContentType;
                this.length = this.content.getBytes().length;
            }
        }

        public Body(JSONArray jsonArray) {
            if (jsonArray != null) {
                this.content = jsonArray.toString();
                this.contentType = jsonContentType;
                this.length = jsonArray.toString().getBytes().length;
            }
        }

        /**
         * JSON bodies use the object's compact toString() text and the UTF-8 JSON content type.
         */
        public Body(JSONObject object) {
            if (object != null) {
                this.content = object.toString();
                this.contentType = jsonContentType;
                this.length = object.toString().getBytes().length;
            }
        }

        public static PoetRequest.Body from(Map<String, String> params) {
            return new PoetRequest.Body(params);
        }

        public static PoetRequest.Body from(JSONArray jsonArray) {
            return new PoetRequest.Body(jsonArray);
        }

        public static PoetRequest.Body from(JSONObject jsonObject) {
            return new PoetRequest.Body(jsonObject);
        }

        /**
         * Requires a body built from non-null input, because content is dereferenced here. UTF-8 is
         * always supported, so the wrapped exception is not expected in practice.
         */
        public byte[] asBytes() {
            try {
                return this.content.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Null for a body built without content.
         */
        public String asString() {
            return this.content;
        }

        public String getContentType() {
            return contentType;
        }

        private static String encode(String part) {
            try {
                return URLEncoder.encode(String.valueOf(part), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /*
     * Collects the parts of a PoetRequest through chained setters and hands them over in build(). The
     * defaults are GET, an empty header map and the 20-second timeouts from PoetRequest. The verb
     * helpers only call method(), and the post overloads also set the body. Nothing is validated, so
     * building without a URL gives a request whose URL is null.
     */
    public static class Builder {

        private URL url;
        /**
         * 0 equals PoetRequest.Method.GET, so a builder that never has a verb set produces a GET.
         */
        private int method = PoetRequest.Method.GET;
        private Map<String, String> headers = new HashMap<String, String>();
        private int connectTimeout = PoetRequest.defaultTimeout;
        private int readTimeout = PoetRequest.defaultTimeout;
        private PoetRequest.Body body;

        public Builder() {
        }

        /**
         * Parses the string immediately, so a malformed URL fails here as a checked exception, unlike
         * url(String).
         */
        public Builder(String url) throws MalformedURLException {
            this(new URL(url));
        }

        public Builder(URL url) {
            this();
            this.url = url;
        }

        public PoetRequest.Builder addHeader(String key, String value) {
            this.headers.put(key, value);
            return this;
        }

        public PoetRequest.Builder addHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public PoetRequest.Builder body(PoetRequest.Body body) {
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

        public PoetRequest.Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public PoetRequest.Builder delete() {
            return method(PoetRequest.Method.DELETE);
        }

        public PoetRequest.Builder get() {
            return method(PoetRequest.Method.GET);
        }

        /**
         * Replaces the whole map instead of merging, so earlier headers are lost. Later addHeader
         * calls then write into the caller's map.
         */
        public PoetRequest.Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public PoetRequest.Builder method(int method) {
            this.method = method;
            return this;
        }

        public PoetRequest.Builder post() {
            return method(PoetRequest.Method.POST);
        }

        public PoetRequest.Builder post(PoetRequest.Body body) {
            post();
            body(body);
            return this;
        }

        /**
         * A null JSONObject still sets POST, with a body whose content and contentType are null.
         */
        public PoetRequest.Builder post(JSONObject jsonObject) {
            post();
            body(PoetRequest.Body.from(jsonObject));
            return this;
        }

        public PoetRequest.Builder put() {
            return method(PoetRequest.Method.PUT);
        }

        public PoetRequest.Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Sets both timeouts at once. For example, timeout(5000) gives a 5 s connect timeout and a 5 s
         * read timeout.
         */
        public PoetRequest.Builder timeout(int timeout) {
            this.connectTimeout = timeout;
            this.readTimeout = timeout;
            return this;
        }

        /**
         * Wraps MalformedURLException in an unchecked exception so the call can stay inside a chain.
         */
        public PoetRequest.Builder url(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            return this;
        }

        public PoetRequest.Builder url(URL url) {
            this.url = url;
            return this;
        }

    }

}
