/*
 * Describes one HTTP call, fixed when it is built: a method code, URL, headers, body and two
 * timeouts. Builder collects these through chained setters, and build passes its field values into
 * a new MLRequest; the header map itself is shared, not copied. Body holds the payload as text,
 * either form-encoded from a map or JSON from an array or object, together with its content type.
 * The getters turn the stored values into a body stream, a method name or a string preview.
 */
package com.dalvomex;

import com.dalvomex.utils.MLUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @hide
 */
public class MLRequest {

	/**
	 * Map constants of HTTP request methods.
	 */
	public interface Method {

		/**
		 * Plain int codes, so method(int) accepts any int; only these four map to a name.
		 */
		int DELETE = 3;
		int GET = 0;
		int POST = 1;
		int PUT = 2;
	}

	/**
	 * A Builder class to assist you in building a complete HTTP request.
	 */
	public static class Builder {

		private MLRequest.Body body;
		private int connectTimeout;
		private Map<String, String> headers;
		private int method;
		private int readTimeout;
		private URL url;

		/**
		 * Create a new {@link MLRequest.Builder} instance, you need to specify
		 * the request url on your own.
		 */
		public Builder() {
			// GET and defaultTimeout are read when the builder is made, so a later change to
			// defaultTimeout only affects new builders.
			this.method = Method.GET;
			this.headers = new HashMap<String, String>();
			this.connectTimeout = MLRequest.defaultTimeout;
			this.readTimeout = MLRequest.defaultTimeout;
		}

		/**
		 * Create a new {@link MLRequest.Builder} instance with specified url.
		 * 
		 * @throws java.net.MalformedURLException
		 *             If an unknown protocol is found, or spec is null.
		 */
		public Builder(String url) throws MalformedURLException {
			// A bad URL string here is a checked MalformedURLException, whereas url(String) wraps
			// it in a RuntimeException.
			this(new URL(url));
		}

		/**
		 * Create a new {@link MLRequest.Builder} instance with specified url.
		 */
		public Builder(URL url) {
			// Starts from the defaults of the no-arg constructor, then sets the URL.
			this();
			this.url = url;
		}

		/**
		 * Adds a request header, for example, "Accept" with "application/json".<br/>
		 * If the request header has already defined, this operation would
		 * override it.
		 */
		public MLRequest.Builder addHeader(String name, String value) {
			// A second value for the same name replaces the first; only one value per header is
			// kept.
			headers.put(name, value);
			return this;
		}

		/**
		 * Adds a collection of given request headers.<br/>
		 * If some request headers have already defined, this operation would
		 * override them.
		 * 
		 * @see #addHeader(String, String)
		 */
		public MLRequest.Builder addHeaders(Map<String, String> headers) {
			// Entries of the given map are copied into the builder's current map, replacing equal
			// names.
			this.headers.putAll(headers);
			return this;
		}

		/**
		 * Set {@link MLRequest.Body} for {@link MLRequest.Builder}.
		 */
		public MLRequest.Builder body(MLRequest.Body body) {
			this.body = body;
			return this;
		}

		/**
		 * Build a new {@link MLRequest} instance by this {@linkplain MLRequest.Builder}.
		 */
		public MLRequest build() {
			// The headers map is handed over by reference, so addHeader calls after build also
			// change the built request.
			return new MLRequest(this.body, this.url, this.method, this.headers, this.connectTimeout,
					this.readTimeout);
		}

		/**
		 * Set {@link MLRequest.Builder#connectTimeout} for HTTP request, with
		 * specified {@code connectTimeout}.
		 */
		public MLRequest.Builder connectTimeout(int connectTimeout) {
			this.connectTimeout = connectTimeout;
			return this;
		}

		/**
		 * Set {@link MLRequest.Builder#method} for HTTP request, with specified
		 * HTTP {@code method} DELETE.
		 */
		public MLRequest.Builder delete() {
			// delete, get, post and put are shorthands for method with the matching code.
			return this.method(Method.DELETE);
		}

		/**
		 * Set {@link MLRequest.Builder#method} for HTTP request, with specified
		 * HTTP {@code method} GET.
		 */
		public MLRequest.Builder get() {
			return this.method(Method.GET);
		}

		/**
		 * Set {@link MLRequest.Builder#headers} for HTTP request, with specified
		 * {@code headers}. By default, the headers is a empty {@code Map}.
		 */
		public MLRequest.Builder headers(Map<String, String> headers) {
			// Replaces the map itself, so later addHeader calls write into the caller's map;
			// passing null makes them throw NullPointerException.
			this.headers = headers;
			return this;
		}

		/**
		 * Set {@link MLRequest.Builder#method} for HTTP request, with specified
		 * HTTP {@code method}. By default, the method is GET.
		 */
		public MLRequest.Builder method(int method) {
			this.method = method;
			return this;
		}

		/**
		 * Set {@link MLRequest.Builder#method} for HTTP request, with specified
		 * HTTP {@code method} POST.
		 */
		public MLRequest.Builder post() {
			return this.method(Method.POST);
		}

		/**
		 * Set {@link MLRequest.Builder#method} for HTTP request, with specified
		 * HTTP {@code method} PUT.
		 */
		public MLRequest.Builder put() {
			return this.method(Method.PUT);
		}

		/**
		 * Set {@link MLRequest.Builder#readTimeout} for HTTP request, with
		 * specified {@code readTimeout}.
		 */
		public MLRequest.Builder readTimeout(int readTimeout) {
			this.readTimeout = readTimeout;
			return this;
		}

		/**
		 * Set {@link MLRequest.Builder#connectTimeout} and {@link MLRequest.Builder#readTimeout} for HTTP
		 * request, with specified {@code timeout}.
		 */
		public MLRequest.Builder timeout(int timeout) {
			// Example: timeout(5000) sets both connectTimeout and readTimeout to 5000.
			this.connectTimeout = timeout;
			this.readTimeout = timeout;
			return this;
		}

		/**
		 * Set {@link MLRequest.Builder#url} for HTTP request, with specified
		 * request {@code url}.
		 */
		public MLRequest.Builder url(String url) {
			try {
				this.url = new URL(url);
			} catch (MalformedURLException e) {
				throw new RuntimeException(e);
			}
			return this;
		}

		/**
		 * Set {@link MLRequest.Builder#url} for HTTP request, with specified
		 * request {@code url}.
		 */
		public MLRequest.Builder url(URL url) {
			this.url = url;
			return this;
		}

	}

	/**
	 * Payload plus content type; the fields stay unset unless a non-null map, array or object is
	 * given.
	 */
	public static class Body {

		private static final String FORM_CONTENT_TYPE;
		private static final String JSON_CONTENT_TYPE;

		static {
			// Both content types name utf-8, matching the UTF-8 bytes that asBytes produces.
			JSON_CONTENT_TYPE = String.format("application/json; charset=%s", new Object[] { "utf-8" });
			FORM_CONTENT_TYPE = String.format("application/x-www-form-urlencoded; charset=%s",
					new Object[] { "utf-8" });
		}

		public static MLRequest.Body from(Map<String, String> parameters) {
			return new MLRequest.Body(parameters);
		}

		public static MLRequest.Body from(JSONArray jsonArray) {
			return new MLRequest.Body(jsonArray);
		}

		public static MLRequest.Body from(JSONObject jsonObject) {
			return new MLRequest.Body(jsonObject);
		}

		private String content;
		private int contentLength;
		private String contentType;

		public Body() {
		}

		/**
		 * Keys and values are joined URL-encoded as UTF-8, in the map's iteration
		 * order, and the last & is removed. Example: {a=1, b=2} in that order gives "a=1&b=2". An
		 * empty map gives empty content with length 0; a null map leaves content and contentType
		 * null.
		 */
		public Body(Map<String, String> parameters) {
			if (parameters != null) {
				StringBuilder data = new StringBuilder();
				for (Entry<String, String> par : parameters.entrySet()) {
					data.append(encode(par.getKey()));
					data.append("=");
					data.append(encode(par.getValue()));
					data.append("&");
				}
				// drop the trailing separator
				if (data.length() > 0) {
					data.deleteCharAt(data.length() - 1);
				}
				content = data.toString();
				contentType = FORM_CONTENT_TYPE;
				contentLength = content.getBytes().length;
			}
		}

		public Body(JSONArray jsonArray) {
			if (jsonArray != null) {
				// A null array leaves content and contentType null, as with the no-arg
				// constructor.
				content = MLUtils.getString(jsonArray);
				contentType = JSON_CONTENT_TYPE;
				contentLength = jsonArray.toString().getBytes().length;
			}
		}

		public Body(JSONObject jsonObject) {
			if (jsonObject != null) {
				content = MLUtils.getString(jsonObject);
				contentType = JSON_CONTENT_TYPE;
				contentLength = jsonObject.toString().getBytes().length;
			}
		}

		/**
		 * content is null after the no-arg constructor or a null argument, so this then throws
		 * NullPointerException.
		 */
		public byte[] asBytes() {
			try {
				return content.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		}

		public String asString() {
			return content;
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

	/**
	 * Shared and mutable across all builders; read only when a Builder is constructed.
	 */
	static int defaultTimeout = 20000;

	/**
	 * All fields are final, but the headers map and body object stay shared with whoever passed
	 * them in.
	 */
	private final MLRequest.Body body;
	private final int connectTimeout;
	private final Map<String, String> headers;
	private final int method;
	private final int readTimeout;
	private final URL url;

	protected MLRequest(MLRequest.Body body, URL url, int method, Map<String, String> headers, int connectTimeout,
			int readTimeout) {
		this.body = body;
		this.url = url;
		this.method = method;
		this.headers = headers;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	/**
	 * Create a new {@link MLRequest.Builder}.
	 */
	public static MLRequest.Builder newBuilder() {
		return new MLRequest.Builder();
	}

	/**
	 * Get HTTP request body.
	 */
	public MLRequest.Body getBody() {
		return this.body;
	}

	/**
	 * Convenience method of {@link MLRequest.Body#asString()}.
	 */
	public String getBodyAsString() {
		return this.body == null ? null : this.body.asString();
	}

	/**
	 * Get a new input stream over the HTTP request body.
	 */
	public InputStream getBodyStream() {
		// Each call builds a new stream over a fresh byte array, so streams can be read
		// independently.
		return this.body == null ? null : new ByteArrayInputStream(this.body.asBytes());
	}

	/**
	 * Get HTTP request Connect timeout.
	 */
	public int getConnectTimeout() {
		return this.connectTimeout;
	}

	/**
	 * Get HTTP request headers.
	 */
	public Map<String, String> getHeaders() {
		return this.headers;
	}

	/**
	 * Get request HTTP request method, see {@link MLRequest.Method}.
	 */
	public int getMethod() {
		return this.method;
	}

	/**
	 * Convenience method of {@link #getMethod()}.
	 */
	public String getMethodAsString() {
		String method;
		// Unknown codes give UNKNOWN rather than an exception.
		switch (this.method) {
		case Method.GET:
			method = "GET";
			break;
		case Method.POST:
			method = "POST";
			break;
		case Method.PUT:
			method = "PUT";
			break;
		case Method.DELETE:
			method = "DELETE";
			break;
		default:
			method = "UNKNOWN";
			break;
		}
		return method;
	}

	/**
	 * Get HTTP request Read timeout.
	 */
	public int getReadTimeout() {
		return this.readTimeout;
	}

	/**
	 * Get HTTP request URL.
	 */
	public URL getUrl() {
		return this.url;
	}

}
