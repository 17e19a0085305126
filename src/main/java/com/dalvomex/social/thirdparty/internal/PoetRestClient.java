/*
 * Sends each PoetRequest through a new PoetHttpClient and turns the PoetResponse into a JSONArray,
 * a JSONObject, a String or nothing. It raises HermsException for error statuses, server error
 * objects and unparseable bodies. The request and response are logged only when HermesLog is
 * enabled, on both the success path and the failure path. Error bodies are read through the
 * 200-byte preview, while successful bodies are parsed in full by parseResponse.
 */
package com.dalvomex.social.thirdparty.internal;

import android.text.TextUtils;

import com.dalvomex.social.HermesLog;
import com.dalvomex.social.HermsException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoetRestClient {

    /**
     * Dereferences getUrl(), so logging a request built without a URL fails.
     */
    private void logRequest(PoetRequest request) {
        if (HermesLog.isEnable()) {
            HermesLog.d("[PoetRestClient]", "Send Request {\n");
            HermesLog.d("[PoetRestClient]", "\turl=" + request.getUrl().toString());
            HermesLog.d("[PoetRestClient]", "\n\tmethod=" + request.getMethodAsString());
            HermesLog.d("[PoetRestClient]", "\n\tbody=" + request.getBodyAsString());
            HermesLog.d("[PoetRestClient]", "\n}");
        }
    }

    /**
     * Prints at most the first 400 characters of the response. A code of 0 is left out, and an
     * empty response logs only the code.
     */
    private void logResponse(String response, int code) {
        if (HermesLog.isEnable()) {
            HermesLog.d("[PoetRestClient]", "Receive Response {\n");

            if (TextUtils.isEmpty(response)) {
                if (code != 0) {
                    HermesLog.d("[PoetRestClient]", "\n\tcode=" + code);
                }
                HermesLog.d("[PoetRestClient]", "}");
            } else if (response.length() > 400) {
                HermesLog.d("[PoetRestClient]", "\n\tresponse=" + response.substring(0, 400));
                if (code != 0) {
                    HermesLog.d("[PoetRestClient]", "\n\tcode=" + code);
                }
                HermesLog.d("[PoetRestClient]", "\n}");
            } else {
                HermesLog.d("[PoetRestClient]", "\n\tresponse=" + response);
                if (code != 0) {
                    HermesLog.d("[PoetRestClient]", "\n\tcode=" + code);
                }
                HermesLog.d("[PoetRestClient]", "\n}");
            }
        }
    }

    /**
     * Does not call isSuccessful: any status other than 404 is parsed. An error object body
     * therefore reaches parseResponse, whose validate step raises that error's HermsException.
     */
    public JSONArray requestJSONArray(PoetRequest request) throws HermsException {
        PoetHttpClient httpClient = PoetHttpClient.create();

        PoetResponse response = httpClient.execute(request);

        JSONArray result = null;

        try {
            // 404 means nothing was found and returns null without logging.
            if (response.getStatusCode() == 404) {
                result = null;
            } else {
                result = response.parseResponse(JSONArray.class);
                logRequest(request);
                logResponse(result.toString(), response.getStatusCode());
            }
            return result;
        } catch (JSONException e) {
            String message;
            // An empty object body is reported as "Object not found." without logging. Any other
            // unparseable body is logged first.
            if ("{}".equals(response.getResponseAsString())) {
                message = "Object not found.";
                throw new HermsException(message);
            } else {
                logRequest(request);
                logResponse(response.getResponseAsString(), response.getStatusCode());
                message = "Unable to parse the response as JSONArray.\n" + e.getMessage();
                throw new HermsException(message);
            }
        }
    }

    /**
     * Any non-success status fails with the errorCode and errorMessage read from the body. On
     * success, a number field equal to 0 is treated as a delete or update that matched nothing.
     */
    public JSONObject requestJSONObject(PoetRequest request) throws HermsException {

        PoetResponse response = null;
        try {
            response = PoetHttpClient.create().execute(request);

            if (!response.isSuccessful()) {
                String body = response.getResponseAsString();
                logRequest(request);
                logResponse(body, response.getStatusCode());
                // optInt and optString fall back to 0 and an empty string when the error body
                // lacks those fields. A body that is not JSON throws JSONException, which the
                // catch below handles.
                JSONObject json = new JSONObject(body);
                throw new HermsException(json.optInt("errorCode"), json.optString("errorMessage"));
            }

            JSONObject json = response.parseResponse(JSONObject.class);
            logRequest(request);
            logResponse(json.toString(), response.getStatusCode());
            // For example, {"number":0} raises "Object not found for delete or update.", while
            // {"number":2} or a body without number is returned unchanged.
            if (json.has("number")) {
                int number = json.optInt("number");
                if (number == 0) {
                    throw new HermsException("Object not found for delete or update.");
                }
            }

            return json;
        } catch (JSONException e) {
            logRequest(request);
            logResponse(response.getResponseAsString(), response.getStatusCode());
            String message = "Unable to parse the response as JSONObject.\n" + e.getMessage();
            throw new HermsException(message);
        }
    }

    /**
     * Returns the full body text on success, while only the 200-byte preview is logged.
     */
    public String requestString(PoetRequest request) throws HermsException {
        PoetHttpClient httpClient = PoetHttpClient.create();
        PoetResponse response = httpClient.execute(request);
        try {

            if (response.isSuccessful()) {
                logRequest(request);
                logResponse(response.getResponseAsString(), response.getStatusCode());
                return response.parseResponse(String.class);
            } else {
                String body = response.getResponseAsString();
                logRequest(request);
                logResponse(body, response.getStatusCode());
                JSONObject json = new JSONObject(body);
                // An error body without errorCode gives "Unknown error occurs.". An error body
                // that is not JSON ends in the catch below.
                if (json.has("errorCode")) {
                    throw new HermsException(json.optInt("errorCode"), json.optString("errorMessage"));
                }
                throw new HermsException("Unknown error occurs.");
            }
        } catch (JSONException e) {
            logRequest(request);
            logResponse(response.getResponseAsString(), response.getStatusCode());
            String message = "Unable to parse the response as JSONObject.\n" + e.getMessage();
            throw new HermsException(message);
        }
    }

    public void requestVoid(PoetRequest request) throws HermsException {
        PoetHttpClient httpClient = PoetHttpClient.create();
        PoetResponse response = httpClient.execute(request);
        // Success logs only the request and never the response.
        if (response.isSuccessful()) {
            logRequest(request);
            return;
        } else {
            String body = response.getResponseAsString();

            // A failed response body is read as an error object, or else as the numeric error code.
            if (body != null) {
                try {
                    JSONObject json = new JSONObject(body);
                    throw new HermsException(json.optInt("errorCode"), json.optString("errorMessage"));
                } catch (JSONException e) {
                    int errorCode = Integer.valueOf(body);
                    throw new HermsException(errorCode, "error occurs");
                }
            }
        }

        // Reached only for a failed response whose byte body is null, such as one built from a
        // PoetException.
        throw new HermsException("Unknown error occurs.");
    }
}
