/*
 * Describes one HTTP call as immutable data: URL, an int method code, headers, an optional Body,
 * and connect and read timeouts. Instances come only from Builder, which defaults to GET, an empty
 * HashMap of headers and DEFAULT_TIMEOUT for both timeouts. Body turns a form map or a JSON value
 * into a string plus a matching UTF-8 content type, which getBodyString and asBytes expose to
 * whatever sends the request.
 */
package com.dalvomex.im;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class IMRequest {

    /**
     * 20 * 1000, i.e. 20000. The field is static and not final, so a change affects only Builders
     * constructed afterwards, since the Builder constructor copies it.
     */
    static int DEFAULT_TIMEOUT = 20 * 1000;
    private final Body body;
    private final Map<String, String> headers;
    private final URL url;
    /**
     * Holds one of the Method codes; getMethod translates it to the verb text.
     */
    private final int method;
    private final int connectTimeout;
    private final int readTimeout;

    protected IMRequest(Body body, URL url, int method, Map<String, String> headers,
                        int connectTimeout, int readTimeout) {
        this.body = body;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Body getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Maps the stored code to the verb name; a value outside 0–3, such as one set through
     * Builder.method(7), yields "UNKNOWN" rather than an exception.
     */
    public String getMethod() {
        String httpMethod;
        switch (method) {
            case Method.DELETE:
                httpMethod = "DELETE";
                break;
            case Method.GET:
                httpMethod = "GET";
                break;
            case Method.POST:
                httpMethod = "POST";
                break;
            case Method.PUT:
                httpMethod = "PUT";
                break;
            default:
                httpMethod = "UNKNOWN";
        }
        return httpMethod;
    }

    public URL getUrl() {
        return url;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Returns null both when no body was set and when the Body was built from a null map or JSON
     * value, because those constructors leave content unset.
     */
    public String getBodyString() {
        return body == null ? null : this.body.asString();
    }

    /**
     * Integer codes stored in the method field; GET is 0, which matches the Builder default.
     */
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    public static class Builder {
        private int method;
        private Map<String, String> headers;
        private Body body;
        private URL url;
        private int connectTimeout;
        private int readTimeout;

        /**
         * Every other constructor chains here, so the defaults of GET, an empty header map and
         * 20000 for both timeouts always apply before any setter runs.
         */
        public Builder() {
            method = Method.GET;
            headers = new HashMap<>();
            connectTimeout = DEFAULT_TIMEOUT;
            readTimeout = DEFAULT_TIMEOUT;
        }

        /**
         * Unlike url(String), this constructor surfaces a bad URL as a checked
         * MalformedURLException.
         */
        public Builder(String url) throws MalformedURLException {
            this(new URL(url));
        }

        public Builder(URL url) {
            this();
            this.url = url;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /**
         * Merges into the current map, so a key added earlier is overwritten by the value from the
         * new map.
         */
        public Builder addHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public Builder body(Body body) {
            this.body = body;
            return this;
        }

        public IMRequest build() {
            return new IMRequest(body, url, method, headers, connectTimeout, readTimeout);
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder delete() {
            this.method = Method.DELETE;
            return this;
        }

        public Builder get() {
            this.method = Method.GET;
            return this;
        }

        /**
         * Replaces the whole map and keeps the caller's instance, so headers added earlier through
         * addHeader are dropped; any later addHeader writes into the caller's map.
         * IMPersonalService calls this last, after url and body.
         */
        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder post() {
            this.method = Method.POST;
            return this;
        }

        public Builder put() {
            this.method = Method.PUT;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Sets connect and read timeouts to the same value; use the separate setters to differ.
         */
        public Builder timeout(int timeout) {
            this.connectTimeout = timeout;
            this.readTimeout = timeout;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /**
         * Converts a malformed URL into an unchecked RuntimeException, so build chains need no try
         * block.
         */
        public Builder url(String url) {
            try {
                this.url = new URL(url);
                return this;
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Request payload kept as a string together with its content type. contentLength is computed
     * once at construction and is not read anywhere in this class.
     */
    public static class Body {
        private static final String FORM_CONTENT_TYPE = String.format("application/x-www-form-urlencoded; charset=%s", "utf-8");
        private static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");

        private String content;

        private int contentLength;

        private String contentType;

        public Body() {
        }

        /**
         * Joins the entries as key=value pairs separated by "&", in the map's iteration order; for
         * example, a=1 and b=2 give "a=1&b=2". An empty map yields "" with the form content type
         * still set.
         */
        public Body(Map<String, String> form) {
            if (form != null) {
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    builder.append(encodeFormPart(entry.getKey())).append("=").append(encodeFormPart(entry.getValue()));
                    builder.append("&");
                }
                // drop the trailing separator, if any entry was written
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                this.content = builder.toString();
                this.contentType = FORM_CONTENT_TYPE;
                contentLength = this.content.getBytes().length;
            }
        }

        /**
         * Serialises the array once for content and again for the length; both use toString, so
         * they describe the same text.
         */
        public Body(JSONArray array) {
            if (array != null) {
                this.content = array.toString();
                this.contentType = JSON_CONTENT_TYPE;
                contentLength = array.toString().getBytes().length;
            }
        }

        public Body(JSONObject object) {
            if (object != null) {
                this.content = object.toString();
                this.contentType = JSON_CONTENT_TYPE;
                contentLength = object.toString().getBytes().length;
            }
        }

        public static Body from(Map<String, String> form) {
            return new Body(form);
        }

        public static Body from(JSONArray array) {
            return new Body(array);
        }

        public static Body from(JSONObject object) {
            return new Body(object);
        }

        /**
         * Always encodes as UTF-8, matching the charset declared in both content types.
         */
        public byte[] asBytes() {
            try {
                return this.content.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        public String asString() {
            return this.content;
        }

        public String getContentType() {
            return contentType;
        }

        private static String encodeFormPart(String part) {
            try {
                return URLEncoder.encode(String.valueOf(part), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
