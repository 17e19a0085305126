/*
 * Holds the result of one HTTP call: either status, reason, size, content type and headers with a
 * body as raw bytes or a stream, or only an MLException. isSuccessful classifies the status,
 * getResponseAsString gives a short text preview, and parseResponse decodes the raw bytes into the
 * requested JSON or string type.
 */
package com.dalvomex;

import com.dalvomex.exception.MLException;
import com.dalvomex.utils.Validator;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @hide
 */
public class MLResponse {

	private String contentType;
	private MLException exception;
	private Map<String, String> headers;
	private InputStream inputStream;
	private String reason;
	private byte[] rawBytes;
	private int statusCode;
	private int totalSize;

	public MLResponse(int statusCode, String reason, int totalSize, String contentType,
			Map<String, String> headers) {
		this.statusCode = statusCode;
		this.reason = reason;
		this.totalSize = totalSize;
		this.contentType = contentType;
		this.headers = headers;
	}

	/**
	 * Only the exception is set; statusCode stays 0, so isSuccessful is false.
	 */
	public MLResponse(MLException exception) {
		this.exception = exception;
	}

	public MLResponse(InputStream inputStream, int statusCode, String reason, int totalSize, String contentType,
			Map<String, String> headers) {
		this.inputStream = inputStream;
		this.statusCode = statusCode;
		this.reason = reason;
		this.totalSize = totalSize;
		this.contentType = contentType;
		this.headers = headers;
	}

	public MLResponse(byte[] rawBytes, int statusCode, String reason, int totalSize, String contentType,
			Map<String, String> headers) {
		this.rawBytes = rawBytes;
		this.statusCode = statusCode;
		this.reason = reason;
		this.totalSize = totalSize;
		this.contentType = contentType;
		this.headers = headers;
	}

	public MLResponse(byte[] rawBytes, int statusCode, Map<String, String> headers) {
		this.rawBytes = rawBytes;
		this.statusCode = statusCode;
		this.headers = headers;
	}

	public String getContentType() {
		return this.contentType;
	}

	public MLException getException() {
		return this.exception;
	}

	public Map<String, String> getHeaders() {
		return this.headers;
	}

	public InputStream getInputStream() {
		return this.inputStream;
	}

	public String getReason() {
		return this.reason;
	}

	/**
	 * Preview only: at most the first 200 bytes, decoded as UTF-8 with a fallback to the default
	 * charset. Example: a 500-byte body yields its first 200 bytes as text.
	 */
	public String getResponseAsString() {
		String preview;
		if (this.rawBytes == null) {
			preview = null;
		} else {
			int length = this.rawBytes.length;
			if (length > 200) {
				length = 200;
			}
			try {
				preview = new String(this.rawBytes, 0, length, "UTF-8");
			} catch (Exception e) {
				preview = new String(this.rawBytes, 0, length);
			}
		}
		return preview;
	}

	public int getStatusCode() {
		return this.statusCode;
	}

	public int getTotalSize() {
		return this.totalSize;
	}

	public boolean isSuccessful() {
		// Any 2xx status, and 304, counts as success; 199, 300 or 404 do not.
		return (this.statusCode >= 200 && this.statusCode < 300) || this.statusCode == 304;
	}

	@SuppressWarnings("unchecked")
	public <T> T parseResponse(Class<T> expectedClass) throws JSONException, MLException {
		String json;
		Object result;
		try {
			result = json = new String(this.rawBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			json = new String(this.rawBytes);
			result = json;
		}
		if (expectedClass == JSONObject.class) {
			result = new JSONObject(json);
		} else if (expectedClass == JSONArray.class) {
			// A body that is not an array is reparsed as an object, so Validator can turn a server
			// error payload into an MLException. If it finds none, the array's JSONException is
			// rethrown.
			try {
				result = new JSONArray(json);
			} catch (JSONException e) {
				MLException exception = Validator.validate(new JSONObject(json));
				if (exception != null)
					throw exception;
				throw e;
			}
		} else if (expectedClass == String.class) {
			result = json;
		} else if (expectedClass == Void.class) {
			result = null;
		} else {
			// Only JSONObject, JSONArray, String and Void are supported.
			throw new RuntimeException("Unable to parse response with the specified Class.");
		}
		return (T) result;
	}
}
