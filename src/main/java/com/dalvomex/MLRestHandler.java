/*
 * Sends an MLRequest through a new MLClient and turns the MLResponse into a JSON array, a JSON
 * object, a string or nothing. Server errors reach callers as MLException, either from Validator
 * on an error body or built here, and JSON parse failures are rewrapped as MLException too.
 * Logging happens after the response is handled, and only below log level 3.
 */
package com.dalvomex;

import android.text.TextUtils;
import android.util.Log;

import com.dalvomex.exception.MLException;
import com.dalvomex.exception.MLUndefinedException;
import com.dalvomex.utils.Validator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @hide
 */
public class MLRestHandler {

	private void logRequest(MLRequest request) {
		if (DalvoMex.getLogLevel() >= Log.DEBUG) {
			return;
		}
		MLLog.d("ML[MLRestHandler]", "Send Request {\n");
		MLLog.d("ML[MLRestHandler]", "\turl=" + request.getUrl().toString());
		MLLog.d("ML[MLRestHandler]", "\n\tmethod=" + request.getMethodAsString());
		MLLog.d("ML[MLRestHandler]", "\n\tbody=" + request.getBodyAsString());
		MLLog.d("ML[MLRestHandler]", "\n}");
	}

	private void logResponse(String response) {
		if (DalvoMex.getLogLevel() >= Log.DEBUG) {
			return;
		}
		MLLog.d("ML[MLRestHandler]", "Receive Response {\n");
		if (TextUtils.isEmpty(response)) {
			MLLog.d("ML[MLRestHandler]", "}");
			return;
		}
		// In the log, bodies over 400 characters are cut to their first 400.
		if (response.length() > 400) {
			MLLog.d("ML[MLRestHandler]", "\n\tresponse=" + response.substring(0, 400));
		} else {
			MLLog.d("ML[MLRestHandler]", "\n\tresponse=" + response);
		}
		MLLog.d("ML[MLRestHandler]", "\n}");
	}

	public JSONArray requestJSONArray(MLRequest request) throws MLException {
		JSONArray result;
		MLResponse response = MLClient.newClient().execute(request);
		try {
			// A 404 gives null with no logging. Other statuses, errors included, go through array
			// parsing, which turns an error object into an MLException.
			if (response.getStatusCode() == 404) {
				result = null;
			} else {
				result = response.parseResponse(JSONArray.class);
				logRequest(request);
				// Logged only after the array has parsed, so the log shows re-serialized JSON
				// rather than the raw text.
				logResponse(result.toString());
			}
		} catch (JSONException e) {
			logRequest(request);
			logResponse(response.getResponseAsString());
			throw new MLException("Unable to parse the response as JSONArray.\n" + e.getMessage());
		}
		return result;
	}

	public JSONObject requestJSONObject(MLRequest request) throws MLException {
		MLResponse response = null;
		JSONObject result;
		try {
			response = MLClient.newClient().execute(request);
			if (response.isSuccessful()) {
				result = response.parseResponse(JSONObject.class);
				// Validator may still turn a 2xx JSON body into an MLException.
				MLException exception = Validator.validate(result);
				if (exception != null)
					throw exception;
				logRequest(request);
				logResponse(result.toString());
			} else {
				String status = response.getResponseAsString();
				logRequest(request);
				logResponse(status);
				// The failure is read from the error body's errorCode and errorMessage.
				MLException exception = Validator.validate(response.parseResponse(JSONObject.class));
				throw exception != null ? exception : new MLUndefinedException();
			}
		} catch (JSONException e) {
			logRequest(request);
			logResponse(response.getResponseAsString());
			throw new MLException("Unable to parse the response as JSONObject.\n" + e.getMessage());
		}
		return result;
	}

	public String requestString(MLRequest request) throws MLException {
		MLResponse response = MLClient.newClient().execute(request);
		try {
			if (!response.isSuccessful()) {
				MLException exception = Validator.validate(response.parseResponse(JSONObject.class));
				if (exception != null)
					throw exception;
				// An error body that Validator does not recognize still fails, as
				// MLUndefinedException.
				throw new MLUndefinedException();
			}
			logRequest(request);
			logResponse(response.getResponseAsString());
			// The returned string is the whole body, unlike the 200-byte preview logged above.
			return response.parseResponse(String.class);
		} catch (JSONException e) {
			logRequest(request);
			logResponse(response.getResponseAsString());
			throw new MLException("Unable to parse the response as JSONObject.\n" + e.getMessage());
		}
	}

	public void requestVoid(MLRequest request) throws MLException {
		MLResponse response = MLClient.newClient().execute(request);
		if (response.isSuccessful()) {
			// Success logs only the request; no body is parsed.
			logRequest(request);
		} else {
			try {
				MLException exception = Validator.validate(response.parseResponse(JSONObject.class));
				if (exception != null)
					throw exception;
				throw new MLUndefinedException();
			} catch (JSONException e) {
				logRequest(request);
				logResponse(response.getResponseAsString());
				throw new MLException("Unable to parse the response as JSONObject.\n" + e.getMessage());
			}
		}
	}
}
